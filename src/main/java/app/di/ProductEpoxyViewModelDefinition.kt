/*
 * Builds a ProductViewModel from the ShopApi held by the scope and a product id String, which the
 * caller supplies as a parameter.
 */
package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductEpoxyViewModelDefinition : (Scope, ParametersHolder) -> ProductViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductViewModel {
        val productId = parameters.get<String>()
        val shopApi = scope.get<ShopApi>()
        return ProductViewModel(productId, shopApi)
    }
}
