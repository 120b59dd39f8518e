/*
 * Composes a scrollable tab row whose selected tab follows a pager's current page. Invoking the
 * object builds the row modifier, a TabIndicatorDrawer for the indicator and a TabRowItems lambda
 * for the tabs, then hands them to Material's ScrollableTabRow. Because currentPage is read during
 * composition, a page change in the pager recomposes the row and moves the selection. Colors
 * arrive as Long values and become Compose Color through their ULong form.
 */
package app.tabs2

import android.content.Context
import androidx.compose.ui.Modifier
import app.base.ui.ComposeSectionRenderer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class HorizontalTabContent(
    private val background: PaddingValues,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val tabState: PagerState,
    private val dividerColor: Long,
    private val indicatorColor: Long,
    private val tabSpacing: Int,
    private val indicatorShape: PaddingValues,
    private val scrollPosition: Long,
    private val tabItems: List<ComposeSectionRenderer>,
    private val tabContentFactory: (Int) -> ((ColumnScope, Composer, Int) -> Unit),
    private val widths: Array<Float>,
    private val widthState: MutableState<Float>,
    private val context: Context,
    private val tabShape: PaddingValues,
    private val tabCount: Int,
    private val showStartFade: MutableState<Boolean>,
    private val showEndFade: MutableState<Boolean>,
    private val scrollState: PaddingValues,
    private val colors: TabFontWeight,
    private val textStyles: TabTextColor,
    private val textStyle: TextStyle,
    private val titleProvider: (Int) -> String,
    private val layoutDirection: CoroutineScope,
    private val onTabSelected: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        run {
            // Fixed width when given, otherwise the full width
            val tabWidth =
                if (tabSpacing != 0) Modifier.width(tabSpacing.dp)
                else Modifier.fillMaxWidth()
            // Modifier order matters here: the size comes first, so the background padding is
            // taken from inside the 48dp height rather than added to it.
            val modifier = tabWidth.height(48.dp).padding(background)
            // selectedColor and selectedIndex are handed to horizontalFadingEdge; the row's
            // selected tab comes from the pager instead.
            val fadingModifier = modifier.horizontalFadingEdge(Color(selectedColor.toULong()), selectedIndex.dp)
            // Zero edge padding lets the first and last tabs sit flush against the row's edges.
            val edgePadding = 0.dp
            val currentPage = tabState.currentPage
            // scrollPosition goes into the drawer's color slot, and indicatorShape becomes the
            // padding around the indicator.
            val indicator = TabIndicatorDrawer(tabState, indicatorShape, scrollPosition)
            val divider = HorizontalTabSingletons.divider
            // All tab rendering state is passed through to TabRowItems, which draws the tabs.
            @Suppress("UNCHECKED_CAST")
            val tabs = composableLambda(currentComposer, 922160714, true, TabRowItems(
                    tabItems,
                    tabState,
                    tabContentFactory,
                    widths,
                    widthState,
                    context,
                    background,
                    tabShape,
                    tabCount,
                    showStartFade,
                    showEndFade,
                    scrollState,
                    colors,
                    textStyles,
                    textStyle,
                    titleProvider,
                    layoutDirection,
                    onTabSelected
                )) as @Composable () -> Unit
            // Arguments go in by position: dividerColor lands in ScrollableTabRow's background
            // color slot and indicatorColor in its content color slot.
            ScrollableTabRow(
                currentPage,
                fadingModifier,
                Color(dividerColor.toULong()),
                Color(indicatorColor.toULong()),
                edgePadding,
                indicator,
                divider,
                tabs
            )
        }
    }

}
