/*
 * Shared composable slots for the recent-products screen: a 20 dp spacer above the grid, 72 dp of
 * bottom padding below it, and the BackButton used as the top bar's first slot.
 */
package app.product2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton

val topSpacerContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
}
val bottomSpacerContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(bottom = 72.dp))
}
val sectionDividerContent: @Composable () -> Unit = {
    BackButton()
}
