/*
 * Builds a pager screen with an optional tab row. HorizontalTabPager gathers theme colours,
 * typography and paddings, then hands PagerScreenLayout a slot that builds and immediately invokes
 * a TabRowContent. That row makes one Tab per screen, styles each label through TabItemContent2
 * and TabItemText, and draws the underline through TabIndicatorContent. Every selection check
 * reads the shared PagerState's currentPage, and taps scroll that same state, so the tabs and the
 * pages stay in step.
 */
package app.tabs2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors as DesignColors
import app.base.ui.ComposeSectionRenderer
import app.pager.PagerScreenLayout
import app.base.ui.PagerController
import app.ui.compose3.PretendardText as DesignText
import app.theme.AppTypography
import app.ui.extension.DensityUtil.screenWidth as getScreenWidth
import kotlinx.coroutines.CoroutineScope

/**
 * The tab count is pagerScreenList.size, and tabTitleGetter and tabContentFactory receive indices
 * from 0 below that size. pagerState should hold the same number of pages, because the indicator
 * indexes tab positions by currentPage.
 */
@Composable
fun HorizontalTabPager(
    parentsPagerScreen: PagerController,
    pagerScreenList: List<ComposeSectionRenderer>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    tabPadding: PaddingValues = PaddingValues(2.dp, 8.dp),
    indicatorPadding: PaddingValues = PaddingValues(2.dp, 8.dp),
    tabTitleGetter: (Int) -> String,
    tabContentFactory: ((Int) -> @Composable ColumnScope.() -> Unit)? = null,
    fadingEdgeWidth: Int = 0,
    pageIndex: Int,
    userScrollEnabled: Boolean = true,
    backgroundColor: Color = Color(0xFFF2F4F7),
    offscreenPageLimit: Int = 1,
    indicatorColor: Color = DesignColors.tabIndicator,
    tabRowPadding: PaddingValues = PaddingValues(2.dp, 1.dp),
    showTabRow: Boolean = true,
    onTabClick: ((Int) -> Unit)? = null,
    showFadingEdge: Boolean = true
) {
    // This is the padding around each label's text column, passed to TabRowContent as tabMargin.
    // The 14.5 dp above and below adds 29 dp to the label's height.
    val itemPadding = PaddingValues(start = 4.dp, top = 14.5.dp, end = 4.dp, bottom = 14.5.dp)
    val tabBackgroundColor = DesignColors.tabBackground
    val tabContentColor = DesignColors.tabContent
    // Color.value is a ULong. toLong keeps the same 64 bits, and a value with its top bit set
    // simply reads as negative. TabItemContent2 calls toULong to rebuild the identical Color.
    val tabColors = TabTextColor(DesignColors.tabSelected.value.toLong(), DesignColors.tabUnselected.value.toLong())
    val fontWeights = TabFontWeight()
    val textStyle = AppTypography.tabLabel
    val context = LocalContext.current
    val screenWidth = getScreenWidth(LocalContext.current)

    val scrollOffset = remember { mutableStateOf(0f) }
    val isInitial = remember { mutableStateOf(true) }
    val isScrolling = remember { mutableStateOf(false) }
    val tabWidths = remember { Array(pagerScreenList.size) { 0f } }

    PagerScreenLayout(
        parentsPagerScreen,
        pagerScreenList,
        Modifier.fillMaxSize(),
        pagerState,
        {
            // The slot builds a new TabRowContent and calls it on every composition, so it always
            // sees the current arguments. tabBackgroundColor serves as both the fading-edge colour
            // and the row's container colour.
            if (showTabRow) TabRowContent(
                tabRowPadding,
                fadingEdgeWidth,
                tabBackgroundColor,
                pagerState,
                tabBackgroundColor,
                tabContentColor,
                indicatorPadding,
                indicatorColor,
                pagerScreenList,
                tabPadding,
                tabContentFactory,
                itemPadding,
                tabTitleGetter,
                fontWeights,
                tabColors,
                textStyle,
                coroutineScope,
                onTabClick
            )()
        },
        userScrollEnabled
    )
}

/**
 * Centres one label across the full width. Only colour, font size, weight and alignment are read
 * from textStyle, so other style fields such as line height have no effect here.
 */
@Composable
fun TabItemText(
    modifier: Modifier,
    textStyle: TextStyle,
    text: String,
    selected: Boolean,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        DesignText(
            text = text,
            color = textStyle.color,
            fontSize = textStyle.fontSize,
            fontWeight = textStyle.fontWeight,
            textAlign = textStyle.textAlign
        )
    }
}
