/*
 * Holds three single-argument callbacks. One inverts a review's like flag, one applies a new
 * writable review count to a review write fragment, and one forwards a coupon count from an order
 * fragment as a page event.
 */
package app.compose

import brandi.response.Review
import app.page.review.ReviewWriteFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

// One callback per actionType; payload is the value the callback works on.
class SelectionHandler(val actionType: Int, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (actionType) {
            0 -> {
                val review = payload as Review
                (it as Boolean)
                // The Boolean argument is only type-checked; the result is always the opposite of
                // the captured review's isLiked.
                !review.isLiked
            }

            1 -> with(payload as ReviewWriteFragment) {
                val count = it as Int?
                if (writableReviewCount != count) {
                    writableReviewCount = count
                    countChanged = true
                    printTracker()
                    val viewModel = reviewWriteViewModel
                    viewModel.pendingPoints = count!!
                    viewModel.updateResult()
                    activityViewModel
                        .sendPageEvent(PageEvent.DeliveryEvent.DeliveryStartEvent)
                }
                Unit
            }

            else -> with(payload as OrderFragment) {
                activityViewModel
                    .sendPageEvent(PageEvent.CountEvent.CouponCount(couponCount = (it as Int?) ?: 0))
                Unit
            }
        }
    }
}
