/*
 * Builds the product pager DetailViewModel from three services in the scope, ShopApi, DeliveryApi
 * and RequestFactory. It also needs a product id String, which the caller must pass as a
 * parameter.
 */
package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductEpoxyPagerDefinition : (Scope, ParametersHolder) -> DetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailViewModel {
        val shopApi = scope.get<ShopApi>()
        val deliveryApi = scope.get<DeliveryApi>()
        val requestFactory = scope.get<RequestFactory>()
        val productId = parameters.get<String>()
        return DetailViewModel(shopApi, deliveryApi, requestFactory, productId)
    }
}
