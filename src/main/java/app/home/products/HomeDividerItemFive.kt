/*
 * Draws a 40 dp divider in AppColors.divider as a lazy-list item. HomeDividers exposes it as
 * todayBannerEndDivider, which the column builder adds right after the today-delay banner.
 */
package app.home.products

import app.theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object HomeDividerItemFive : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Only the thickness, 40, differs from HomeDividerItemTwo, Three and Four.
        Divider(thickness = 40.dp, color = AppColors.divider)
    }
}
