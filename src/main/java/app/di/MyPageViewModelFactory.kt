package app.di

import api2.RequestFactory
import api2.ShopApi
import app.shop.discount.SpecialPriceViewModel

/** Koin `viewModel` definition for [SpecialPriceViewModel], built from two scope dependencies. */
internal class MyPageViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    /**
     * ShopApi resolves before RequestFactory, in the constructor's own parameter order.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = SpecialPriceViewModel(
        scope.a<ShopApi>(ShopApi::class, null, null),
        scope.a<RequestFactory>(RequestFactory::class, null, null),
    )
}
