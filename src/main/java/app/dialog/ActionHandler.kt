/*
 * Runs a deferred action chosen by an integer id and casts the untyped owner to the type that id
 * expects. Ids 0, 1 and 2 each use a different owner type, and every other id is treated as a
 * product review fragment. An owner of the wrong type throws a ClassCastException only when the
 * action is invoked.
 */
package app.dialog

import app.eventweb.AdEventWebView
import app.epoxy.OrderProductHolder
import app.page.inquiry.ProductReviewFragment
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment

class ActionHandler(private val actionId: Int, private val owner: Any) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                (owner as CouponBenefitDialog).dismiss()
                Unit
            }
            1 -> with(owner as EventPageFragment) {
                val eventUrl = viewModel.eventId.orEmpty()
                // Unlike the other branches, this one returns the web view it builds rather than
                // Unit.
                AdEventWebView(this.requireContext(), eventUrl).apply {
                    // Inside apply, this is the web view, so this@with is needed to hand the
                    // fragment to the listener.
                    this.setClickEventListener(EventPageFragment.WebEventListener(this@with))
                }
            }
            2 -> with(owner as OrderProductHolder) {
                // The click is forwarded only when selections is set and the product has coupons.
                val product = product
                if (selections != null && product != null) {
                    if (product.couponList.isNotEmpty())
                        onProductClick?.invoke(product)
                }
                Unit
            }
            else -> with(owner as ProductReviewFragment) {
                activityViewModel.showPopup(
                    MainViewModel.PopupType.SIGN_UP_POPUP,
                    scene = "상품상세 리뷰 탭에서 신고하기 클릭"
                )
                Unit
            }
        }
    }
}
