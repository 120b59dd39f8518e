/*
 * Draws a 36 dp divider in AppColors.divider as a lazy-list item. HomeDividers exposes it as
 * topBannerEndDivider, which the column builder adds right after the top banner.
 */
package app.home.products

import app.theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object HomeDividerItemThree : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Only the thickness, 36, differs from HomeDividerItemTwo, Four and Five.
        Divider(thickness = 36.dp, color = AppColors.divider)
    }
}
