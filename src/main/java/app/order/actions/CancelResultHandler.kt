/*
 * Dispatches on kind. Kind 0 handles a failed order cancel on the cancel price fragment by showing
 * a confirm dialog chosen by the error's code. Kind 1 returns the reason id from a select-reason
 * pager event. Other kinds pop the main back stack when a result bundle reports success. Each kind
 * expects one target type and casts to it without checking.
 */
package app.order.actions

import android.os.Bundle
import app.consent2.DialogBuilder
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import strings.MessageFormatter

class CancelResultHandler(val kind: Int,
                                        val target: Any) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as OrderCancelPriceFragment
                // A null p1 becomes a pair of nulls, so errorFrom matches nothing and no dialog
                // appears.
                val (cancelError, errorFrom) = p1 as Pair<*, *>? ?: null to null
                with(fragment.viewModel) {
                    when (errorFrom) {
                        ::postOrdersDetailByOrderDetailIdCancel.name -> {
                            // Assumes cancelError is a Result.Error whenever errorFrom names the
                            // cancel request; anything else throws.
                            val error = cancelError as Result.Error
                            val message = error.message
                            // Three codes get fixed messages. Any other code falls to the generic
                            // dialog, which joins the error's own message to a fixed prefix
                            // through MessageFormatter. Every callback passed to these dialogs
                            // does nothing when invoked.
                            when(error.code) {
                                "3009" ->
                                    DialogBuilder.LoginDialogEvents.show(
                                        fragment, DialogBuilder.ConfirmDialogParams(
                                            title = "알림",
                                            message = "주문을 취소하지 못했습니다.\n입력하신 계좌 정보를 확인해주세요.",
                                            postiveButtonText = "확인"
                                        ),
                                        IgnoreBundleAction()
                                    )
                                "7047" ->
                                    // 첫구매혜택 쿠폰을 사용한 경우
                                    DialogBuilder.LoginDialogEvents.show(
                                        fragment, DialogBuilder.ConfirmDialogParams(
                                            title = "알림",
                                            message = "첫구매 혜택 쿠폰을 사용한 상품을\n먼저 취소해 주세요.",
                                            isHighlight = true,
                                            postiveButtonText = "확인"
                                        ),
                                        DefaultStateFunction1(0)
                                    )
                                "7063" -> {
                                    DialogBuilder.LoginDialogEvents.show(
                                        fragment, DialogBuilder.ConfirmDialogParams(
                                            message = "은행 점검(23:50~00:10)으로\n" +
                                                    "주문취소가 일시적으로 불가능합니다.\n" +
                                                    "점검 이후 다시 시도해 주세요.",
                                            postiveButtonText = "확인"
                                        ),
                                        EmptyBundleAction()
                                    )
                                }
                                else ->
                                    DialogBuilder.LoginDialogEvents.show(
                                        fragment, DialogBuilder.ConfirmDialogParams(
                                            title = "알림",
                                            message = MessageFormatter.format("주문을 취소하지 못했습니다.\n", message),
                                            postiveButtonText = "확인"
                                        ),
                                        NullResultFunction1(0)
                                    )
                            }

                        }
                    }
                }
                return Unit
            }
            1 -> {
                val event = target as app.base.ui.PagerScreenEvent
                // p1 is ignored, and the id comes from the SelectReasonData event held as target.
                val reasonDataId = (event as ExchangeRefundAction.InputAction.SelectReasonData).reasonDataId
                return reasonDataId
            }
            else -> {
                val vm = target as MainViewModel
                // p1 must be a non-null Bundle. A missing isResult key reads as false, so only an
                // explicit true pops the back stack.
                val isSuccess = p1 as Bundle
                if (isSuccess.getBoolean("isResult")) {
                    vm.sendEvent(PageEvent.PopBackStack(true))
                }
                return Unit
            }
        }
    }
}
