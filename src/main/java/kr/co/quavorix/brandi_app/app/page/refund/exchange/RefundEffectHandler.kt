/*
 * Turns each side effect emitted by the exchange/refund view model into a dialog, a navigation, or
 * nothing. Effect in ExchangeRefundScreen builds one handler per effect and hands it the screen,
 * and the navigation branches read the order data from that screen's view model.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import app.consent2.DialogBuilder
import app.mapper.toProductModel
import app.navigation.DialogEvent
import app.navigation.NavigationEvent2
import app.navigation.ProductEvent2
import app.navigation.UiEvent

class RefundEffectHandler(private val screen: ExchangeRefundScreen) {
    fun handle(event: ExchangeRefundEffect) {
        when (event) {
            is ExchangeRefundEffect.ShowDialog -> {
                val errorData = event.errorData
                // The text is chosen by error code. A null code gets the connection-failure text;
                // 3009, 7013 and 7014 get the check-your-account text; 7073 gets the
                // already-requested text; and any other code shows the server's own message.
                val message = when (errorData.code) {
                    null -> "교환/환불요청에 실패했습니다.\n인터넷 연결을 확인해 주세요."
                    "3009", "7013", "7014" -> "교환/환불요청에 실패했어요.\n입력하신 계좌 정보를 다시\n확인해 주세요."
                    "7073" -> "이미 교환/환불요청이 완료됐습니다.\n교환/환불상세에서 확인해 주세요."
                    else -> errorData.getMessage()
                }
                // Only a confirm button is set, and the result callback does nothing.
                DialogEvent.GoToTwoButtonDialogEvent(
                    DialogBuilder.ConfirmDialogParams(
                        message = message,
                        confirmText = "확인",
                    ),
                    {},
                ).dispatch()
            }

            is ExchangeRefundEffect.NoEffect -> {
                // The toast is built with a null message, which fails at once.
                throw NullPointerException()
            }

            is ExchangeRefundEffect.NavigationEffect.ExchangeComplete -> {
                // The screen is popped first, even when there is no response data. The completion
                // screen opens only when refundResponseData is non-null, and it receives the order
                // detail, order info and order number from the view model.
                UiEvent.PopBackStackEvent().postEvent()
                val refundResponseData = event.refundResponseData
                if (!arrayOf<Any?>(refundResponseData).contains(null)) {
                    val viewModel = screen.viewModel
                    NavigationEvent2.GoToExchangeCompleteFragmentEvent(
                        refundResponseData!!,
                        viewModel.orderDetail,
                        viewModel.orderInfo,
                        viewModel.orderNo,
                    ).navigate()
                }
            }

            is ExchangeRefundEffect.NavigationEffect.ProductDetail -> {
                val product = event.product
                // A null product skips navigation. Otherwise the product is mapped to a product
                // model and sent with null as the second value.
                if (product != null) {
                    ProductEvent2.GoToProductPositionEvent(product.toProductModel(), null).sendEvent()
                }
            }

            is ExchangeRefundEffect.NavigationEffect.CloseNavigation -> Unit
        }
    }
}
