/*
 * Builds a SpecialPriceViewModel for Koin with a ShopApi followed by a RequestFactory, both
 * resolved from the scope; definition parameters are ignored.
 */
package app.di

import api2.RequestFactory
import api2.ShopApi
import app.shop.discount.SpecialPriceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [SpecialPriceViewModel], built from two scope dependencies. */
internal class MyPageViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The ShopApi is resolved before the RequestFactory.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = SpecialPriceViewModel(
        scope.get<ShopApi>(ShopApi::class, null, null),
        scope.get<RequestFactory>(RequestFactory::class, null, null),
    )
}
