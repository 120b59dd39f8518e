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
        val arg0 = scope.get<ShopApi>()
        val arg1 = scope.get<RequestFactory>()
        return BestComposeViewModel(arg0, arg1)
    }
}
