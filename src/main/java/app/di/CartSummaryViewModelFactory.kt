package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.delivery.DeliveryListViewModel

/**
 * Koin `viewModel` definition for [DeliveryListViewModel]; the dependencies are
 * resolved in a different order than the constructor takes them.
 */
internal class CartSummaryViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        val shopApi: ShopApi = scope.a(ShopApi::class, null, null)
        val deliveryApi: DeliveryApi = scope.a(DeliveryApi::class, null, null)
        val requestFactory: RequestFactory = scope.a(RequestFactory::class, null, null)
        // Lookup order above does not set argument order; the constructor takes RequestFactory,
        // ShopApi, DeliveryApi.
        return DeliveryListViewModel(
            requestFactory,
            shopApi,
            deliveryApi,
        )
    }
}
