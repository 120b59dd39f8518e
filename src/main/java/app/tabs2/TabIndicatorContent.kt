/*
 * Draws a 2 dp underline under the current page's tab. TabRowDefaults.tabIndicatorOffset places it
 * using the positions TabRow measured, and indicatorPadding insets it.
 */
package app.tabs2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

class TabIndicatorContent(
    private val pagerState: PagerState,
    private val indicatorPadding: PaddingValues,
    private val indicatorColor: Color
) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // This guard keeps tabPositions[currentPage] from throwing when the list is empty.
        // currentPage must also stay below the number of tabs.
        if (tabPositions.isNotEmpty()) {
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) }
                    .padding(indicatorPadding),
                height = 2.dp,
                color = indicatorColor
            )
        }
    }
}
