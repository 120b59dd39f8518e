package app.tabs2

import androidx.compose.foundation.layout.PaddingValues
import f0.t_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer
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
) : (t_2, Composer, Int) -> Unit {

    /**
     * Renders the title of the tab item.
     *
     * Uses padding for the tab item layout, tabState for the current page,
     * index for the tab item's position, selectedColors for the selected/unselected font weights,
     * unselectedColors for the selected/unselected text colors, textStyle as the base text style
     * and titleProvider to get the tab's title from its index.
     */
    override fun invoke(
        receiver: t_2,
        composer: Composer,
        changed: Int
    ) {
        // When the flags masked by 0x51 equal 16 and composer.skipping is true, only composer.skipToGroupEnd() runs
        // and nothing is rendered.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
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
                TextStyle.a(textStyle, color, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
                titleProvider.invoke(index),
                tabState.currentPage == index,
                null,
                null,
                composer,
                0
            )
        }
    }
}
