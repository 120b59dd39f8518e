package app.di

import api2.ShopApi
import app.store.coupon.StoreCouponViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the seller id ("sellerId" argument). The ShopApi comes from the scope.
 */
internal class OverseaFactory : (Scope, ParametersHolder) -> StoreCouponViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreCouponViewModel {
        val sellerId = parameters.get<String>()
        val shopApi = scope.get<ShopApi>()
        return StoreCouponViewModel(sellerId, shopApi)
    }
}
