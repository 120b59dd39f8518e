/*
 * Builds a ProductOptionViewModel for Koin from a DeliveryApi, a RequestFactory and a ShopApi
 * taken from the scope, ignoring the definition parameters.
 */
package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `viewModel` definition for [ProductOptionViewModel]; the dependencies are
 * resolved in a different order than the constructor takes them.
 */
internal class ProductOptionsViewModelFactory : (Scope, ParametersHolder) -> ProductOptionViewModel {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProductOptionViewModel {
        val deliveryApi: DeliveryApi = scope.get<DeliveryApi>(DeliveryApi::class, null, null)
        val requestFactory: RequestFactory = scope.get<RequestFactory>(RequestFactory::class, null, null)
        val shopApi: ShopApi = scope.get<ShopApi>(ShopApi::class, null, null)
        // Arguments are passed as RequestFactory, ShopApi, DeliveryApi, so the lookup order above
        // only decides which resolution runs, and can fail, first.
        return ProductOptionViewModel(
            requestFactory,
            shopApi,
            deliveryApi,
        )
    }
}
