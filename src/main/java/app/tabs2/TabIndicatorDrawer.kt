/*
 * Draws the indicator for a pager-driven tab row. It uses Material's TabRowDefaults.Indicator,
 * offset by Accompanist's pagerTabIndicatorOffset so that it tracks the pager, then inset by the
 * given padding.
 */
package app.tabs2

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.pagerTabIndicatorOffset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class TabIndicatorDrawer(
    private val tabState: PagerState,
    private val tabPadding: PaddingValues,
    private val indicatorColor: Long
) : @Composable (List<TabPosition>) -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // With an empty position list nothing is drawn, and neither the offset nor the indicator
        // is computed.
        if (tabPositions.isNotEmpty())
            // The bar is 2dp high. The Long color is read as Compose's packed ULong color value,
            // and padding applied after the offset shrinks the bar within its tab's slot.
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(tabState, tabPositions).padding(tabPadding),
                2.dp,
                Color(indicatorColor.toULong())
            )
    }
}
