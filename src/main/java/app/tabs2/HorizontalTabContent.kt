package app.tabs2

import android.content.Context
import androidx.compose.ui.Modifier
import app.base.ui.ComposeSectionRenderer
import androidx.compose.foundation.layout.PaddingValues
import f0.t_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import q0.a8
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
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
    private val tabContentFactory: (Int) -> ((t_2, Composer, Int) -> Unit),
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
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags masked by 0xb equal 2 and composer.skipping is true, only composer.skipToGroupEnd() runs
        // and the row is not rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Fixed width when given, otherwise the full width
            val tabWidth =
                if (tabSpacing != 0) Modifier.width(tabSpacing.toFloat().dp)
                else Modifier.fillMaxWidth()
            // Fixed height of 48 with background applied afterwards.
            val modifier = tabWidth.height(48f.dp).padding(background)
            // The fade takes selectedColor and selectedIndex as a float.
            val fadingModifier = modifier.horizontalFadingEdge(Color(selectedColor), selectedIndex.toFloat())
            val edgePadding = 0f
            val currentPage = tabState.currentPage
            // TabIndicatorDrawer receives indicatorShape as its padding and scrollPosition as its
            // color, in that constructor order.
            val indicator = composableLambda(composer, 124026954, true, TabIndicatorDrawer(tabState, indicatorShape, scrollPosition))
            // One shared divider instance is used for every composition.
            val divider = HorizontalTabSingletons.divider
            // All tab rendering state is passed through to HorizontalTabItems, which draws the
            // tabs.
            val tabs = composableLambda(composer, 922160714, true, HorizontalTabItems(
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
                ))
            // currentPage is read once per composition and passed with the indicator, divider and
            // tabs lambdas.
            a8.a(currentPage, fadingModifier, dividerColor, indicatorColor, edgePadding, indicator, divider, tabs, composer, 14376960)
        }
    }

}
