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
        val arg0 = parameters.get<String>()
        val arg1 = scope.get<ShopApi>()
        return StoreCouponViewModel(arg0, arg1)
    }
}
