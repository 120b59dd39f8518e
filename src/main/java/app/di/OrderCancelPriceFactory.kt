package app.di

import api2.DeliveryApi
import app.order.actions.OrderCancelPriceViewModel
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import brandi.response.OrderRequestCancelData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The DeliveryApi comes from the scope. The other six values are the caller's parameters ("dataEntity",
 * "sellerEntity", "orderDetailsEntity", "selectedReason", "orderRequestCancelData", "gAuthKey"), looked up by type.
 */
class OrderCancelPriceFactory : (Scope, ParametersHolder) -> OrderCancelPriceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCancelPriceViewModel {
        val arg0 = scope.get<DeliveryApi>()
        val arg1 = parameters.get<DeliveryListData.DataEntity>()
        val arg2 = parameters.get<BookMarkRoute.Seller>()
        val arg3 = parameters.get<DeliveryDetailUiState.FieldStyle.FieldColors>()
        val arg4 = parameters.get<OrderRequestCancelData.DataBean>()
        val arg5 = parameters.get<OrderRequestCancelData.DataBean.ReasonsBean>()
        val arg6 = parameters.get<String>()
        return OrderCancelPriceViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
    }
}
