package kr.co.quavorix.brandi_app.app.page.refund.detail

import app.base.ui.Tagged
import app.refund.RefundRequestType
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem
import brandi.response.Seller

/**
 * Effects of the exchange/refund detail screen: navigation away from it and the dialogs it shows.
 */
sealed class RefundDetailEffect : Tagged {

    sealed class Navigation : RefundDetailEffect() {

        /**
         * A null seller opens nothing.
         */
        data class StoreDetail(val seller: Seller?) : Navigation()

        /**
         * A null product opens nothing.
         */
        data class ProductDetail(val product: CartProductItem?) : Navigation()

        object Back : Navigation()
    }

    sealed class Dialog : RefundDetailEffect() {

        data class OneButtonDialog(
            val content: String,
            val buttonText: String
        ) : Dialog()

        object Confirm : Dialog()

        data class WithdrawRequestTwoButtonDialog(val refundRequestType: RefundRequestType) : Dialog()

        data class Toast(val message: String) : Dialog()
    }
}
