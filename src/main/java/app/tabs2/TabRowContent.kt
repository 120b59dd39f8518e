/*
 * Builds a fixed-height material3 TabRow with one Tab per pager screen, whose selection and
 * indicator follow the shared PagerState. Each tab shows either the caller's factory output or a
 * default TabItemContent2 label. A tap launches a TabClickSuspendLambda in the given scope, which
 * moves the pager and notifies the caller.
 */
package app.tabs2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.base.ui.ComposeSectionRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabRowContent(
    private val rowPadding: PaddingValues,
    private val fadingEdgeWidth: Int,
    private val fadingEdgeColor: Color,
    private val pagerState: PagerState,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tabIndicatorPadding: PaddingValues,
    private val indicatorColor: Color,
    private val pagerScreens: List<ComposeSectionRenderer>,
    private val tabPadding: PaddingValues,
    private val tabContentFactory: ((Int) -> @Composable ColumnScope.() -> Unit)?,
    private val tabMargin: PaddingValues,
    private val tabTitleGetter: (Int) -> String,
    private val fontWeights: TabFontWeight,
    private val tabColors: TabTextColor,
    private val textStyle: TextStyle,
    private val coroutineScope: CoroutineScope,
    private val onTabSelected: ((Int) -> Unit)?
) {

    @Composable
    operator fun invoke() {
        // The padding comes after height(48.dp), so it sits inside the 48 dp. With the default row
        // padding of 2 dp by 1 dp, the tabs get 46 dp of height.
        val modifier = Modifier
            .wrapContentWidth()
            .height(48.dp)
            .padding(rowPadding)
            .horizontalFadingEdge(fadingEdgeColor, fadingEdgeWidth.dp)

        // Selection comes from pagerState.currentPage, so swiping the pager also moves the
        // highlight. The divider slot is left empty, so no line is drawn under the row.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier,
            containerColor = containerColor,
            contentColor = contentColor,
            indicator = { tabPositions ->
                TabIndicatorContent(
                    pagerState = pagerState,
                    indicatorPadding = tabIndicatorPadding,
                    indicatorColor = indicatorColor
                )(tabPositions)
            },
            divider = {}
        ) {
            // Only the list's size is used here. The index drives the title, the content and the
            // selection.
            pagerScreens.forEachIndexed { index: Int, _: ComposeSectionRenderer ->
                val content: @Composable ColumnScope.() -> Unit = tabContentFactory?.invoke(index) ?: {
                    // This default label appears only when tabContentFactory is null. A factory's
                    // lambda replaces it for every index.
                    TabItemContent2(
                        tabMargin,
                        tabTitleGetter,
                        index,
                        pagerState,
                        fontWeights,
                        tabColors,
                        textStyle
                    )(this)
                }
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // The coroutine belongs to coroutineScope, which by default is
                            // remembered in HorizontalTabPager. It is therefore cancelled when
                            // that composition leaves.
                            TabClickSuspendLambda(pagerState, index, onTabSelected).invoke(this)
                        }
                    },
                    modifier = Modifier.padding(tabPadding),
                    content = content
                )
            }
        }
    }
}
