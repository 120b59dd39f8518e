/*
 * Exposes an 8dp divider in the shared divider colour as a named list entry, which ItemContents
 * reuses as well.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object DividerContents {

    val divider = DividerItem
}

// 구분선
object DividerItem {
    @Composable
    fun LazyItemScope.Content() {
        Divider(color = AppColors.divider, thickness = 8.dp)
    }
}
