/*
 * Maps a price slider range to two text inputs. The range is stored, then each end becomes text
 * and is sent for START and then END. The text is empty at the floor of 1 or the ceiling of
 * 300000; otherwise it is roundPrice.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import search.RangeBound
import app.dialog.filter.SearchKeyReference

class RangeLabelUpdater(
    private val onPriceInput: SearchKeyReference,
    private val selectedRange: MutableState<ClosedFloatingPointRange<Float>>
) : Function1<ClosedFloatingPointRange<Float>, Unit> {

    override fun invoke(sliderValues: ClosedFloatingPointRange<Float>) {
        val values = sliderValues
        // Any start below 10000 snaps to 1; for example, 5000..200000 becomes 1..200000 and sends
        // "" and roundPrice(200000).
        val adjustedRange = if (values.start == 0f || values.start < 10000f) {
            1f..values.endInclusive
        } else {
			values
        }

        selectedRange.value = adjustedRange

        val startPriceText = if (selectedRange.value.start == 1f) {
            ""
        } else {
            roundPrice(selectedRange.value.start).toString()
        }

        val endPriceText = when (selectedRange.value.endInclusive) {
            1f -> "1"
            300000f -> ""
            else -> roundPrice(selectedRange.value.endInclusive).toString()
        }

        onPriceInput(startPriceText, RangeBound.START)
        onPriceInput(endPriceText, RangeBound.END)
    }
}
