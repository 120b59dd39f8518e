package app.tabs2

import android.content.Context
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.e_2
import app.base.ui.ComposeSectionRenderer
import c1.b_2
import f0.i1_2
import f0.j1_2
import f0.t_2
import j0.n0_2
import k2.z_2
import modifier.horizontalFadingEdge
import n1.d2_2
import q0.a8
import u0.g1_2
import u0.k_2
import kotlinx.coroutines.CoroutineScope

internal class HorizontalTabContent(
    private val background: i1_2,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val tabState: n0_2,
    private val dividerColor: Long,
    private val indicatorColor: Long,
    private val tabSpacing: Int,
    private val indicatorShape: i1_2,
    private val scrollPosition: Long,
    private val tabItems: List<ComposeSectionRenderer>,
    private val tabContentFactory: (Int) -> ((t_2, k_2, Int) -> Unit),
    private val widths: Array<Float>,
    private val widthState: g1_2<Float>,
    private val context: Context,
    private val tabShape: i1_2,
    private val tabCount: Int,
    private val showStartFade: g1_2<Boolean>,
    private val showEndFade: g1_2<Boolean>,
    private val scrollState: j1_2,
    private val colors: TabFontWeight,
    private val textStyles: TabTextColor,
    private val textStyle: z_2,
    private val titleProvider: (Int) -> String,
    private val layoutDirection: CoroutineScope,
    private val onTabSelected: (Int) -> Unit
) : (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changed: Int) {
        // When the flags masked by 0xb equal 2 and composer.r() is true, only composer.v() runs
        // and the row is not rebuilt.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            // Fixed width when given, otherwise the full width
            val tabWidth =
                if (tabSpacing != 0) h_2.l(e_2.a_2.a, tabSpacing.toFloat())
                else h_2.a
            // Fixed height of 48 with background applied afterwards.
            val modifier = g_2.e(h_2.d(tabWidth, 48f), background)
            // The fade takes selectedColor and selectedIndex as a float.
            val fadingModifier = modifier.horizontalFadingEdge(d2_2(selectedColor), selectedIndex.toFloat())
            val edgePadding = 0f
            val currentPage = tabState.j()
            // TabIndicatorDrawer receives indicatorShape as its padding and scrollPosition as its
            // color, in that constructor order.
            val indicator = b_2.b(composer, 124026954, TabIndicatorDrawer(tabState, indicatorShape, scrollPosition))
            // One shared divider instance is used for every composition.
            val divider = HorizontalTabSingletons.divider
            // All tab rendering state is passed through to HorizontalTabItems, which draws the
            // tabs.
            val tabs = b_2.b(
                composer,
                922160714,
                HorizontalTabItems(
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
                )
            )
            // currentPage is read once per composition and passed with the indicator, divider and
            // tabs lambdas.
            a8.a(currentPage, fadingModifier, dividerColor, indicatorColor, edgePadding, indicator, divider, tabs, composer, 14376960)
        }
    }

}
