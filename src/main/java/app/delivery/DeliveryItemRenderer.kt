/*
 * Draws one row of the delivery list. It is a function object shaped like a lazy-list item lambda.
 * When invoked, it reads the login state and auth key from the screen and hands them, with the
 * row's order, seller and flag data, to DrawOrderDetails.
 */
package app.delivery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.order.DrawOrderDetails
import kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailData
import brandi.response.DeliveryListData
import kr.co.quavorix.design_system.domain.brandi.model.response.ProductItemDataSection1

internal class DeliveryItemRenderer(
    private val listener: DeliveryListScreen,
    private val orderItem: DeliveryListData.DataEntity,
    private val sellerInfo: DeliveryDetailData.DataBean.OrderDetailsBean,
    private val showSendButton: Boolean,
    private val orderDetail: ProductItemDataSection1.SellerEntity,
    private val showDivider: Boolean
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val sessionRef = listener.viewModel.isLoggedIn()
        val authKey = listener.authKey
        // Send-order clicks go to the screen. Product clicks go through ProductClickReference,
        // which sends a ProductButton event to the screen's view model.
        val sendOrderButtonClickListener = listener::sendOrderButtonClickListener
        val stateRef = ProductClickReference(listener)
        DrawOrderDetails(
            sessionRef,
            orderItem,
            sellerInfo,
            showSendButton,
            orderDetail,
            authKey,
            showDivider,
            true,
            sendOrderButtonClickListener,
            stateRef
        )
    }
}
