/*
 * Provides a shared lazy-list item that adds a 6 dp vertical gap, placed above the order screen's
 * sticky header.
 */
package app.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(6.dp))
}
