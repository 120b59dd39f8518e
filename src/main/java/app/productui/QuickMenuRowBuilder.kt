/*
 * Adds the quick-menu slider to a lazy list as a single item, passing the stored rows, full item
 * list, spacing and row index to QuickMenuSliderContent.
 */
package app.productui

import androidx.compose.foundation.lazy.LazyListScope
import brandi.response.QuickMenu

class QuickMenuRowBuilder(
    private val columns: ArrayList<List<QuickMenu.Section.Item>>,
    private val dataList: List<QuickMenu.Section.Item>,
    private val spacing: Float,
    private val rowIndex: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(itemScope: LazyListScope) {
        // The key and content type are fixed, so this builder can add only one such item per list.
        itemScope.item("QuickMenuSlider_column", "QuickMenuSlider_column_dividedRowDataList") {
            QuickMenuSliderContent(columns, dataList, spacing, rowIndex)
        }
    }
}
