/*
 * By kind, returns the captured list, the captured Result as an Error, or the captured map. Any
 * other kind confirms a report on the review fragment.
 */
package app.dialog.filter

import app.util.showFragmentSnackbar
import app.model.Result
import app.page.inquiry.ProductReviewFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent.DeliveryEvent.ReviewChangeEvent

class ListStateReducer(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val list = captured as ArrayList<*>
            list
        }
        1 -> {
            val state = captured as Result<*>
            // Throws a ClassCastException if the captured Result is not an Error.
            state as Result.Error
        }
        2 -> {
            val map = captured as LinkedHashMap<*, *>
            map
        }
        else -> {
            val fragment = captured as ProductReviewFragment
            val result = p as Boolean?
            fragment.showFragmentSnackbar("신고가 접수되었습니다.")
            // Review screens that handle ReviewChangeEmpty, such as ViewStateMapper and
            // WebViewSetupLambda, respond by refreshing when they are not loading.
            fragment.activityViewModel.sendEvent(ReviewChangeEvent.ReviewChangeEmpty)
            Unit
        }
    }
}
