/*
 * Renders the default label for one tab. It fetches the title by index and compares the index with
 * the pager's current page. It then chooses the selected or unselected weight and colour and
 * passes a copied TextStyle to TabItemText.
 */
package app.tabs2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

class TabItemContent2(
    private val tabPadding: PaddingValues,
    private val tabTitleGetter: (Int) -> String,
    private val tabIndex: Int,
    private val pagerState: PagerState,
    private val fontWeights: TabFontWeight,
    private val tabColors: TabTextColor,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Here tabPadding is the inner label padding (itemPadding from HorizontalTabPager), not
        // the padding around the Tab itself.
        val modifier = Modifier
            .padding(tabPadding)
            .fillMaxHeight()
            .wrapContentWidth()
        val tab = tabTitleGetter(tabIndex)
        val isSelected = pagerState.currentPage == tabIndex

        val color: Color
        val fontWeight: FontWeight

        // For example, with currentPage 2 only the tab at index 2 gets SemiBold and the selected
        // colour. Every other tab gets Normal and the unselected colour.
        if (isSelected) {
            fontWeight = fontWeights.selectedFontWeight
            color = Color(tabColors.selectedColor.toULong())
        } else {
            fontWeight = fontWeights.unSelectedFontWeight
            color = Color(tabColors.unselectedColor.toULong())
        }

        TabItemText(
            modifier = modifier,
            textStyle = textStyle.copy(
                color = color,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center
            ),
            text = tab,
            selected = pagerState.currentPage == tabIndex
        )
    }
}
