/*
 * Reacts to a result in one of two ways, chosen by the type given at construction. For type 0 the
 * argument is an optional pair of an error result and a message key. The key is compared with the
 * view model's download and registration constants, and only a match shows the error's text in a
 * snackbar.
 */
package app.event

import app.base2.BaseFragment
import app.model.Result
import app.page.inquiry.ProductReviewFragment
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import app.model.message

class CouponResultHandler(
    private val fragment: BaseFragment<*, *>,
    private val type: Int
) : (Any?) -> Unit {

    // Type 0 shows coupon request errors on the event page; any other type rebuilds the review list.
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val eventFragment = fragment as EventPageFragment
                // A null argument does nothing, while a non-null value that is not a Pair throws a
                // ClassCastException.
                val message = obj as Pair<*, *>?
                if (message != null) {
                    val second = message.second as String
                    if (eventFragment.viewModel.MESSAGE_POST_COUPON_DOWNLOAD == second) {
                        eventFragment.showFragmentSnackbar((message.first as Result.Error).message)
                    } else if (eventFragment.viewModel.MESSAGE_POST_COUPON_REGISTRATION == second) {
                        eventFragment.showFragmentSnackbar((message.first as Result.Error).message)
                    }
                }
            }
            else -> (fragment as ProductReviewFragment).reviewController.requestModelBuild()
        }
    }

}
