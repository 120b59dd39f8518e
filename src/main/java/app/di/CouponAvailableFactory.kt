/*
 * Koin definition that builds a new CouponAvailableProductViewModel on each invocation and hands
 * it the ShopApi resolved from the scope it is given.
 */
package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class CouponAvailableFactory : (Scope, ParametersHolder) -> CouponAvailableProductViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponAvailableProductViewModel {
        // scope.get throws if no ShopApi can be resolved, so the constructor below never runs
        // without its API.
        val shopApi = scope.get<ShopApi>()
        return CouponAvailableProductViewModel(shopApi)
    }
}
