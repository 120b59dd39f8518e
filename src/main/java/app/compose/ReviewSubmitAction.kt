/*
 * Holds four single-argument callbacks. One completes a review report on a ReviewEvents sheet. The
 * other three cast their argument and then pass it to a stored text callback or return the
 * captured option or screen state. The report branch is the one ReviewEvents.onReport registers
 * for the report dialog's result bundle, whose contents it does not read.
 */
package app.compose

import android.os.Bundle
import app.order.OrderData
import brandi.response.PhotoReviewBean
import app.navigation.UiEvent
import app.order.ScreenState
import kr.co.quavorix.brandi_app.app.page.PageEvent
import androidx.compose.ui.text.input.TextFieldValue

// One callback per actionType; target is the value the callback works on.
class ReviewSubmitAction(val actionType: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (actionType) {
            0 -> {
                with(target as ReviewEvents) {
                    it as Bundle
                    UiEvent.ShowToastEvent("신고가 접수되었습니다.", "", null).postEvent()
                    pageViewModel.sendPageEvent(PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty)

                    // Drop the reported review from the list handed back to the caller
                    val stateHolder = viewModel.stateHolder
                    val photoReviews = stateHolder.photoReviews.get(viewModel)
                    // getOrNull turns an out-of-range index into a null id, and the list is then
                    // sent back unfiltered; index 5 in a list of 3 is one such case.
                    val reviewId = photoReviews.getOrNull(stateHolder.currentIndex.get(viewModel))?.review?.id
                    var filteredList: List<PhotoReviewBean> = stateHolder.photoReviews.get(viewModel).toMutableList()
                    if (reviewId != null) {
                        // Removes every entry with that review id, not only the one at the index.
                        filteredList = filteredList.filter { it.review?.id != reviewId }
                    }

                    // The index is sent unchanged. For example, reporting b at index 1 of [a, b,
                    // c] sends [a, c] with index 1, which now points at c.
                    sendResult(
                        filteredList,
                        viewModel.stateHolder.currentIndex.get(viewModel),
                        null
                    )
                    dismiss()
                }
                Unit
            }

            1 -> {
                val option = target as OrderData.Option
                it as OrderData.Option
                // Returns the captured option; the argument is only type-checked.
                option
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (TextFieldValue) -> Unit
                // Forwards the text value to the stored callback and returns Unit.
                callback.invoke(it as TextFieldValue)
                Unit
            }

            else -> {
                val state = target as ScreenState
                it as ScreenState
                state
            }
        }
    }
}
