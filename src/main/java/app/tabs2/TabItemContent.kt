package app.tabs2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * Represent the item content of scroll based tab layout
 */
internal class TabItemContent(
    private val index: Int,
    private val padding: PaddingValues,
    private val tabState: PagerState,
    private val textStyle: TextStyle,
    private val titleProvider: (Int) -> String,
    private val selectedColors: TabFontWeight,
    private val unselectedColors: TabTextColor
) : @Composable (ColumnScope) -> Unit {

    /**
     * Renders the title of the tab item.
     *
     * Uses padding for the tab item layout, tabState for the current page,
     * index for the tab item's position, selectedColors for the selected/unselected font weights,
     * unselectedColors for the selected/unselected text colors, textStyle as the base text style
     * and titleProvider to get the tab's title from its index.
     */
    @Composable
    override fun invoke(
        receiver: ColumnScope
    ) {
        run {
            val modifier = Modifier.fillMaxWidth().padding(padding)
            // Select the font weight based on the current state
            val fontWeight =
                if (tabState.currentPage == index) {
                    // selectedColors is a TabFontWeight, so it supplies the weights.
                    selectedColors.selectedFontWeight
                } else {
                    selectedColors.unSelectedFontWeight
                }

            // Select the color based on the current state
            val color =
                if (tabState.currentPage == index) {
                    // unselectedColors is a TabTextColor, so it supplies the colors, selected ones
                    // included.
                    unselectedColors.selectedColor
                } else {
                    unselectedColors.unselectedColor
                }

            // Render the tab item text with the appropriate styling
            TabItemText(
                modifier,
                // Merge the custom text style with the selected color and font weight
                textStyle.copy(color = Color(color.toULong()), fontWeight = fontWeight),
                titleProvider.invoke(index),
                tabState.currentPage == index
            )
        }
    }
}
