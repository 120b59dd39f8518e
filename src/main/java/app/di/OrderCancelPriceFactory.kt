package app.di

import android.os.Bundle
import api2.DeliveryApi
import app.order.actions.OrderCancelPriceViewModel
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import brandi.response.OrderRequestCancelData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The DeliveryApi comes from the scope. The other six values come from the screen's arguments, the
 * caller's one parameter ("dataEntity", "sellerEntity", "orderDetailsEntity", "selectedReason",
 * "orderRequestCancelData", "gAuthKey"); a missing key gives null.
 */
class OrderCancelPriceFactory : (Scope, ParametersHolder) -> OrderCancelPriceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCancelPriceViewModel {
        val args = parameters.getOrNull<Bundle>() ?: Bundle()
        val deliveryApi = scope.get<DeliveryApi>()
        val dataEntity = args.getParcelable<DeliveryListData.DataEntity>("dataEntity")
        val sellerEntity = args.getParcelable<BookMarkRoute.Seller>("sellerEntity")
        val orderDetailsEntity = args.getParcelable<DeliveryDetailUiState.FieldStyle.FieldColors>("orderDetailsEntity")
        val orderRequestCancelData = args.getParcelable<OrderRequestCancelData.DataBean>("orderRequestCancelData")
        val selectedReason = args.getParcelable<OrderRequestCancelData.DataBean.ReasonsBean>("selectedReason")
        val gAuthKey = args.getString("gAuthKey")
        return OrderCancelPriceViewModel(deliveryApi, dataEntity, sellerEntity, orderDetailsEntity, orderRequestCancelData, selectedReason, gAuthKey)
    }
}
