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
        val arg0 = scope.get<DeliveryApi>()
        val arg1 = args.getParcelable<DeliveryListData.DataEntity>("dataEntity")
        val arg2 = args.getParcelable<BookMarkRoute.Seller>("sellerEntity")
        val arg3 = args.getParcelable<DeliveryDetailUiState.FieldStyle.FieldColors>("orderDetailsEntity")
        val arg4 = args.getParcelable<OrderRequestCancelData.DataBean>("orderRequestCancelData")
        val arg5 = args.getParcelable<OrderRequestCancelData.DataBean.ReasonsBean>("selectedReason")
        val arg6 = args.getString("gAuthKey")
        return OrderCancelPriceViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
    }
}
