/*
 * Maps input by kind. Kind 0 checks that the argument is a String and returns the captured title.
 * Kind 1 reads an alarm count from a successful Result. Any other kind refreshes the review
 * fragment on review change events.
 */
package app.dialog.filter

import brandi.response.AlarmCountResponse
import app.model.Result
import app.page.inquiry.ProductReviewFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent

class ViewStateMapper(private val kind: Int, private val captured: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val title = captured as String
            p as String
            title
        }
        1 -> {
            val state = captured as Result<*>
            // A Result that is not a Success throws here. A null response, info or count gives 0.
            val result = (state as Result.Success<*>).data as AlarmCountResponse?
            val count = result?.info?.count ?: 0
            count
        }
        else -> {
            val view = captured as ProductReviewFragment
            val event = p as PageEvent?
            if (event is PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview || event is PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty) {
                // Refreshes only when isLoading is exactly false. A null value, as before it is
                // first set, skips the refresh, so events that arrive during a load are dropped.
                if (view.viewModel.isLoading.value == false) {
                    val it = view.viewModel
                    // The photo reviews and the review summary are cleared before onRefresh runs.
                    it.reviewSwitch.postValue(null)
                    it.callbackEvent.postValue(null)
                    view.onRefresh()
                }
            }
            Unit
        }
    }
}
