/*
 * Lays out up to five order-state items across a padded, full-width row. Each item's code and
 * label go back to the caller through onSelect when its count box is tapped.
 */
package app.compose.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brandi.response.ExchangeItem

@Composable
fun OrderStateRow(list: List<ExchangeItem>, onSelect: (Int, String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Only indexes 0 to 4 are read. getOrNull skips positions past the end of the list, so a
        // two-item list renders two items and entries beyond the fifth are ignored.
        for (i in 0 until 5) {
            val item = list.getOrNull(i) ?: continue

            // isLast is true only at index 4, so only the fifth item omits its trailing arrow.
            val isLast = i == 4

            // weight(1f) gives every rendered item an equal share of the width left over after the
            // unweighted arrows.
            OrderStateItem(
                modifier = Modifier.weight(1f),
                title = item.label,
                count = item.count,
                isLast = isLast,
                orderStateClickListener = {
                    onSelect.invoke(item.code, item.label)
                }
            )
        }
    }
}
