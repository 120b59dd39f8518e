/*
 * Turns Java-friendly arguments into the tab row. Each Long colour is rebuilt as a Compose Color,
 * the other arguments pass through to TabRowContent in the same order, and the result is wrapped
 * in a composable lambda. The JvmName lets Java callers reach it as
 * TabRowContentFactory.tabRowContent.
 */
@file:JvmName("TabRowContentFactory")

package app.tabs2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.base.ui.ComposeSectionRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * TabRowContent for Java callers, which hold its colors as packed Longs: the plain tab row as a
 * composable lambda, its arguments in TabRowContent's order.
 */
fun tabRowContent(
    rowPadding: PaddingValues,
    fadingEdgeWidth: Int,
    fadingEdgeColor: Long,
    pagerState: PagerState,
    containerColor: Long,
    contentColor: Long,
    tabIndicatorPadding: PaddingValues,
    indicatorColor: Long,
    pagerScreens: List<ComposeSectionRenderer>,
    tabPadding: PaddingValues,
    tabContentFactory: ((Int) -> @Composable ColumnScope.() -> Unit)?,
    tabMargin: PaddingValues,
    tabTitleGetter: (Int) -> String,
    fontWeights: TabFontWeight,
    tabColors: TabTextColor,
    textStyle: TextStyle,
    coroutineScope: CoroutineScope,
    onTabSelected: ((Int) -> Unit)?,
): @Composable () -> Unit {
    // Color(ULong) takes the packed Color.value bits as they are, so callers must pass a Color's
    // value rather than an ARGB Int; toULong only reinterprets the same 64 bits.
    val content = TabRowContent(
        rowPadding,
        fadingEdgeWidth,
        Color(fadingEdgeColor.toULong()),
        pagerState,
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        tabIndicatorPadding,
        Color(indicatorColor.toULong()),
        pagerScreens,
        tabPadding,
        tabContentFactory,
        tabMargin,
        tabTitleGetter,
        fontWeights,
        tabColors,
        textStyle,
        coroutineScope,
        onTabSelected,
    )
    // The wrapper invokes content only when the lambda itself is composed, so the call happens
    // inside composition each time.
    return { content() }
}
