/*
 * Behaves differently for each type code fixed at construction, and each code casts the captured
 * target to a different type. Code 0 shows a fixed snackbar on the event page, and code 3 forwards
 * the argument as a coupon registration event; both return Unit. Code 1 yields the coupons of an
 * optional list state, code 2 yields a Boolean, and any other code returns the target as a list.
 */
package app.event

import androidx.compose.ui.text.input.TextFieldValue
import app.coupon.state.CouponListState
import app.store.coupon.StoreCouponViewModel
import app.util.showFragmentSnackbar
import brandi.response.CouponModels
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerScreen

class MixedStateMapper(private val type: Int, private val target: Any?) : (Any?) -> Any? {

    // The type selects which captured target and which mapping is used.
    override fun invoke(obj: Any?): Any? {
        return when (type) {
            0 -> {
                (target as EventPageFragment).showFragmentSnackbar("쿠폰이 발급되었습니다")
                Unit
            }
            // A null state or a null coupon list gives an empty list.
            1 -> (target as CouponListState?)?.couponList?.coupons ?: emptyList<Any?>()
            2 -> {
                val viewModel = target as StoreCouponViewModel
                // True when at least one coupon of the list has NORMAL status; false for an empty
                // list.
                viewModel.uiState.couponList.resolveValue(viewModel).any {
                    it.status == CouponModels.Coupon.CouponStatus.NORMAL
                }
            }
            3 -> {
                val screen = target as CouponPagerScreen
                // The argument must be the TextFieldValue holding the entered code.
                screen.viewModel.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(obj as TextFieldValue))
                Unit
            }
            else -> target as List<*>
        }
    }

}
