package app.di

import api2.ShopApi
import app.coupon.ProductDetailCouponViewModel
import brandi.response.CouponModels.Coupon
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the coupon list ("coupons" argument). The ShopApi comes from the scope.
 */
class ProductDetailCouponFactory : (Scope, ParametersHolder) -> ProductDetailCouponViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductDetailCouponViewModel {
        val coupons = parameters.get<List<Coupon>>()
        val shopApi = scope.get<ShopApi>()
        return ProductDetailCouponViewModel(coupons, shopApi)
    }
}
