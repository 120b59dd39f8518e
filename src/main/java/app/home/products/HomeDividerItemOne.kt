/*
 * Draws a 6 dp white divider as a lazy-list item. HomeDividers exposes it as initialDivider, which
 * the column builder puts ahead of the overseas delivery title.
 */
package app.home.products

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object HomeDividerItemOne : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // This divider alone uses Color.White rather than AppColors.divider.
        Divider(thickness = 6.dp, color = Color.White)
    }
}
