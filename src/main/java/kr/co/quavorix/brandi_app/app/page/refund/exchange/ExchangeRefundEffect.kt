/*
 * Lists the outcomes this screen reacts to: no effect, an error dialog built from a Result.Error,
 * or navigation that closes the screen, opens product detail, or opens the exchange-complete page.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import app.model.Result
import brandi.response.DeliveryDetailUiState
import brandi.response.BookMarkRoute
import brandi.response.RefundResponseData
import app.base.ui.Tagged

sealed class ExchangeRefundEffect : Tagged {

    /**
     * NoEffect and CloseNavigation are plain classes, so no two instances are ever equal.
     */
    class NoEffect : ExchangeRefundEffect()

    data class ShowDialog(val errorData: Result.Error) : ExchangeRefundEffect()

    sealed class NavigationEffect : ExchangeRefundEffect() {

        class CloseNavigation : NavigationEffect()

        data class ProductDetail(
            val product: DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem?,
            val seller: BookMarkRoute.Seller?,
        ) : NavigationEffect()

        data class ExchangeComplete(
            val refundResponseData: RefundResponseData?
        ) : NavigationEffect()
    }
}
