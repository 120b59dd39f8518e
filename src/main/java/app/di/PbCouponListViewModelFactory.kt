package app.di

import android.os.Bundle
import api2.ListApi
import app.order.ProductListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The coupon list fragment passes its arguments Bundle (possibly null); the brand id is read from
 * its "brandId" entry, as the coupon shop's brand click puts it. The ListApi comes from the scope.
 */
class PbCouponListViewModelFactory : (Scope, ParametersHolder) -> ProductListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListViewModel {
        val brandId = parameters.getOrNull<Bundle>()?.getString("brandId")
        val listApi = scope.get<ListApi>()
        return ProductListViewModel(brandId, listApi)
    }
}
