/*
 * Draws a 14 dp divider in AppColors.divider as a lazy-list item. HomeDividers exposes it as
 * topBannerDivider, which the column builder adds right before the top banner.
 */
package app.home.products

import app.theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object HomeDividerItemTwo : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Only the thickness, 14, differs from HomeDividerItemThree, Four and Five.
        Divider(thickness = 14.dp, color = AppColors.divider)
    }
}
