/*
 * Acts as one shared callback whose branch is chosen by kind. Kind 0 returns the size held in a
 * MutableState. Kind 3 writes a log line, calls getNavController on the activity and returns true.
 * Kinds 1 and 2, and every other value, read the isResult flag from the Bundle they are given and
 * then act on their target screen. The target and the value must have the types their branch casts
 * to; otherwise the cast throws.
 */
package app.compose.filter

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.base2.BaseActivity
import logging.AppLogger
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailFragment
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEvent

// [kind] selects which target this shared callback handles.
class FragmentResultHandler(
    private val kind: Int,
    private val target: Any
) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when(kind) {
            0 -> {
                // The incoming value is ignored here, and the returned size may be null.
                @Suppress("UNCHECKED_CAST") return (target as MutableState<Size?>).value
            }
            1 -> {
                val screen = target as QAWriteScreen
                val resultListener = screen.listener
                val bundle = value as Bundle
                val isResult = bundle.getBoolean("isResult")
                if (isResult) {
                    // The listener first receives a new Bundle whose isResult is false and is then
                    // told to finish, in that order.
                    resultListener.onRegistered(Bundle().apply { putBoolean("isResult", false) })
                    screen.listener.onFinish()
                }
                return Unit
            }
            2 -> {
                val fragment = target as ExchangeRefundDetailFragment
                val bundle = value as Bundle
                val isResult = bundle.getBoolean("isResult")
                if (isResult) {
                    // Only a true isResult sends Withdraw to the view model; false does nothing.
                    fragment.viewModel.sendEvent(RefundDetailEvent.Withdraw)
                }
                return Unit
            }
            3 -> {
                val activity = target as BaseActivity<*>
                AppLogger.log("pushFragment filter")
                activity.getNavController()
                return true
            }
            else -> {
                // Any kind outside 0 to 3 ends up here. A true isResult refreshes the order view
                // model and then calls applyCouponSelection with false and null.
                val fragment = target as OrderFragment
                val bundle = value as Bundle
                val isResult = bundle.getBoolean("isResult")
                if (isResult) {
                    fragment.viewModel.refresh()
                    fragment.couponViewModel.applyCouponSelection(false, null)
                }
                return Unit
            }
        }
    }
}
