package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel

/**
 * Koin `viewModel` definition for [ProductOptionViewModel]; the dependencies are
 * resolved in a different order than the constructor takes them.
 */
internal class ProductOptionsViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        val deliveryApi: DeliveryApi = scope.a(DeliveryApi::class, null, null)
        val requestFactory: RequestFactory = scope.a(RequestFactory::class, null, null)
        val shopApi: ShopApi = scope.a(ShopApi::class, null, null)
        // Arguments follow the constructor: RequestFactory, ShopApi, DeliveryApi. They do not
        // follow the DeliveryApi-first lookup order above.
        return ProductOptionViewModel(
            requestFactory,
            shopApi,
            deliveryApi,
        )
    }
}
