/*
 * Lays out the size-rating options in one centered row, with one SizeRateItem per entry and
 * itemSpacing between items. Each item gets a SizeRateSelectHandler built from the callback and
 * clickFlag. An item is selected only when its selected field is exactly true, so null reads as
 * unselected.
 */
package review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import review.SizeDataCallback
import app.model.ReviewSizeRate

@Composable
fun renderSizeRateList(
    modifier: Modifier,
    sizeRateList: List<ReviewSizeRate.Data.ReviewItem>,
    clickFlag: Boolean,
    sizeDataCallback: SizeDataCallback?,
    itemWidth: Dp,
    itemSpacing: Dp,
    itemHeight: Dp,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // remember is called inside the loop, so each position keeps its own handler. No key
        // depends on the item, so all of them are built from the same inputs.
        sizeRateList.forEachIndexed { index, item ->
            val selected = item.selected == true
            val onSelect =
                remember(sizeDataCallback, clickFlag) {
                    SizeRateSelectHandler(sizeDataCallback, clickFlag)
                }
            SizeRateItem(item, selected, onSelect, itemWidth, itemHeight)
            // No spacer after the sixth item
            if (index != 5) {
                // With six items (indices 0–5) this gives five gaps. A shorter list also gets a
                // spacer after its last item, and a longer one gets spacers from the seventh item
                // on.
                Spacer(Modifier.width(itemSpacing))
            }
        }
    }
}
