/*
 * Dispatches on kind to one of two bodies: kind 0 reads the error held by a SetErrorEvent receiver
 * and returns a copy with a fresh Exception. Any other kind stores the argument as the product
 * data of the fragment's review controller.
 */
package app.coupon6

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent
import brandi.response.BookMarkRoute
import app.page.inquiry.ProductReviewFragment

// Holds two unrelated lambda bodies; kind selects which one runs.
internal class CouponDataLambda(private val kind: Int, private val receiver: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val event = receiver as CouponPagerComposeEvent.SetErrorEvent
                val errorEvent = event.error
                // Yields null when the event carries no error.
                errorEvent?.copy(exception = Exception())
            }

            else -> {
                val fragment = receiver as ProductReviewFragment
                val orderModelGroup = p1 as BookMarkRoute.OrderModelGroup
                fragment.reviewController.productData = orderModelGroup
                Unit
            }
        }
}
