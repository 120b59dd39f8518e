package app.di

import api2.DeliveryApi
import app.base.ui.ScreenHost
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundReasonData
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the auth key, the order item, the seller and the reason list ("g_auth_key", "orderDetailData",
 * "sellerEntity", "reasonList"). The DeliveryApi comes from the scope, and the ScreenHost too where one is bound
 * (no module binds one; the view model does not read it).
 */
class ExchangeRefundFactory : (Scope, ParametersHolder) -> ExchangeRefundViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExchangeRefundViewModel {
        val orderNo = parameters.getOrNull<String>()
        val orderDetail = parameters.get<DeliveryDetailUiState.FieldStyle.FieldColors>()
        val orderInfo = parameters.getOrNull<BookMarkRoute.Seller>()
        val productList = parameters.get<List<RefundReasonData>>()
        val deliveryApi = scope.get<DeliveryApi>()
        val screenHost = scope.getOrNull<ScreenHost>()
        return ExchangeRefundViewModel(orderNo, orderDetail, orderInfo, productList, deliveryApi, screenHost)
    }
}
