/*
 * Two composable slot lambdas: one shows only a back button, the other is a lazy-list item that
 * fills the width with a 100 dp block in the app background colour.
 */
package app.bookmark2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton
import app.theme.AppColors

val loadingContent:@Composable() () -> Unit
@Composable get() = {
    BackButton()
}

val spacerDivider:@Composable LazyItemScope.() -> Unit get() = {
    Spacer(Modifier.fillMaxWidth().height(100.dp).background(color = AppColors.background, RectangleShape))
}
