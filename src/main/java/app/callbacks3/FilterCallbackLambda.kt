/*
 * Runs one of three callbacks, chosen by kind, and casts the constructor's target and the argument
 * to the types that branch expects. Kind 0 stores a value derived from a pointer event into a
 * state holder, kind 1 passes a review to its controller, and every other kind pushes point data
 * into an order screen.
 */
package app.callbacks3

import a2.q_2
import brandi.response.PointData
import brandi.response.ReviewWriteData
import app.callbacks4.d3_2
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewWriteItemController
import m1.h_2
import u0.g1_2

class FilterCallbackLambda(private val kind: Int, private val target: Any) :
    Function1<Any?, Any> {
    /**
     * The kind and target must be paired: for example, kind 1 with an OrderFragment target fails
     * the cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val state = target as g1_2<h_2>
            val pointerEvent = p1 as q_2
            val intSize = d3_2.c(pointerEvent.a())
            state.value = h_2(intSize)
            Unit
        }
        1 -> Pager_MyReviewWriteItemController.handleReviewClick(
            target as Pager_MyReviewWriteItemController,
            p1 as ReviewWriteData
        )
        else -> {
            val orderFragment = target as OrderFragment
            val pointData = p1 as PointData?
            orderFragment.orderController.setPointData(pointData)
            val activityViewModel = orderFragment.activityViewModel
            // A null pointData, point or amount is sent as 0L, so the event always carries a
            // number.
            activityViewModel.sendEvent(PageEvent.Order.UpdatePoint(pointData?.point?.amount ?: 0L))
            Unit
        }
    }
}
