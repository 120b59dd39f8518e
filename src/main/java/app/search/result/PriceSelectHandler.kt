package app.search.result

import androidx.compose.runtime.MutableState
import app.dialog.filter.InputPosition
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgePrice
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class PriceSelectHandler(private val selectedState : MutableState<Boolean>,
                         private val receiver: SearchResultScreen) : (Int, InputPosition) -> Unit {
    override fun invoke(p1: Int, p2: InputPosition) {
        // Marks the selection first, then forwards the price value and its position to the view
        // model.
        selectedState.value = true
        receiver.viewModel.sendEvent(NudgePrice(p1, p2))
    }

    /**
     * A move of the range slider: both bounds are passed on, the lower one as START and the upper
     * one as END, so the view model keeps whichever of them changed.
     */
    fun onRangeChanged(range: ClosedFloatingPointRange<Float>) {
        invoke(range.start.toInt(), InputPosition.START)
        invoke(range.endInclusive.toInt(), InputPosition.END)
    }
}
