package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.coupon4.CouponListComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The three APIs come from the scope, in constructor order.
 */
class CouponListComposeViewModelFactory : (Scope, ParametersHolder) -> CouponListComposeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponListComposeViewModel {
        val requestFactory = scope.get<RequestFactory>()
        val shopApi = scope.get<ShopApi>()
        val deliveryApi = scope.get<DeliveryApi>()
        return CouponListComposeViewModel(requestFactory, shopApi, deliveryApi)
    }
}
