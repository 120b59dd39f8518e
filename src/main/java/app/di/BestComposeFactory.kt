package app.di

import api2.RequestFactory
import api2.ShopApi
import app.page.best.BestComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. Both APIs come from the scope, in constructor order.
 */
class BestComposeFactory : (Scope, ParametersHolder) -> BestComposeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BestComposeViewModel {
        val shopApi = scope.get<ShopApi>()
        val requestFactory = scope.get<RequestFactory>()
        return BestComposeViewModel(shopApi, requestFactory)
    }
}
