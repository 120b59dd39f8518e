package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.delivery.DeliveryListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `viewModel` definition for [DeliveryListViewModel]; the dependencies are
 * resolved in a different order than the constructor takes them.
 */
internal class CartSummaryViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        val shopApi: ShopApi = scope.get<ShopApi>(ShopApi::class, null, null)
        val deliveryApi: DeliveryApi = scope.get<DeliveryApi>(DeliveryApi::class, null, null)
        val requestFactory: RequestFactory = scope.get<RequestFactory>(RequestFactory::class, null, null)
        // Lookup order above does not set argument order; the constructor takes RequestFactory,
        // ShopApi, DeliveryApi.
        return DeliveryListViewModel(
            requestFactory,
            shopApi,
            deliveryApi,
        )
    }
}
