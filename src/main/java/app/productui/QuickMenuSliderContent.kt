/*
 * Lays out quick-menu items as a centred column with one row per list in columns, and
 * QuickMenuSliderPadding spacers at both ends of each row. Every item box is tracked with an
 * ItemCallback built from 1 and the whole dataList. Each QuickMenuItem gets its index within the
 * row, the row's index and the outer rowIndex.
 */
package app.productui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks2.ItemCallback
import app.impression.trackItem
import brandi.response.QuickMenu

@Composable
fun QuickMenuSliderContent(
    columns: ArrayList<List<QuickMenu.Section.Item>>,
    dataList: List<QuickMenu.Section.Item>,
    itemRowMargin: Float,
    rowIndex: Int,
) {
    // With zero horizontal padding on the column, the row spacers alone set the edge gaps.
    val noPadding = 0.dp
    Column(
        modifier = Modifier.wrapContentWidth().padding(horizontal = noPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows are separated by 14dp of bottom padding. A single row gets none, and an empty
        // columns list draws an empty Column.
        columns.forEachIndexed { index, rowDataList ->
            // no gap below the last row
            val bottom = if (index == columns.lastIndex) noPadding else 14.dp

            Row(Modifier.wrapContentWidth().padding(bottom = bottom)) {
                Spacer(Modifier.width(QuickMenuSliderPadding))
                // itemIndex restarts at 0 in each row, so the row index is needed to tell items
                // apart across rows.
                rowDataList.forEachIndexed { itemIndex, item ->
                    Box(Modifier.trackItem(item, ItemCallback(1, dataList))) {
                        QuickMenuItem(item, itemRowMargin, itemIndex, index, rowIndex)
                    }
                }
                Spacer(Modifier.width(QuickMenuSliderPadding))
            }
        }
    }
}
