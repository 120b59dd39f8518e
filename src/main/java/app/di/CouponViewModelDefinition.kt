/*
 * Koin definition that builds CouponPagerComposeViewModel from three scope services and takes no
 * caller parameters.
 */
package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CouponViewModelDefinition : Function2<Scope, ParametersHolder, CouponPagerComposeViewModel> {
    /**
     * Each service is resolved by type, so ShopApi, DeliveryApi and RequestFactory must all be
     * registered, or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponPagerComposeViewModel =
        CouponPagerComposeViewModel(
            couponRepository = scope.get<ShopApi>(),
            pageTracker = scope.get<DeliveryApi>(),
            navigator = scope.get<RequestFactory>()
        )
}
