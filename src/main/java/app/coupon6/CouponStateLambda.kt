/*
 * Dispatches on kind to one of two bodies: kind 0 ignores the argument and returns the sheet state
 * held by a BottomSheetStateEvent receiver. Any other kind copies the argument's review data into
 * the fragment's review controller.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.coupon6

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent
import brandi.response.ProductsReviewsDataWithTabType
import app.page.inquiry.ProductReviewFragment

// Holds two unrelated lambda bodies; kind selects which one runs.
internal class CouponStateLambda(private val kind: Int, private val receiver: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val event = receiver as CouponPagerComposeEvent.BottomSheetStateEvent
                event.sheetState
            }

            else -> {
                val fragment = receiver as ProductReviewFragment
                // The argument may be null, and productReviewData then becomes null too, clearing
                // any earlier value.
                val productsReviewsDataWithTabType = p1 as ProductsReviewsDataWithTabType?
                val productReviewData = productsReviewsDataWithTabType?.data
                fragment.reviewController.productReviewData = productReviewData
                Unit
            }
        }
}
