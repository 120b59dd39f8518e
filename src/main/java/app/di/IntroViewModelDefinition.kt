package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.data.DatabaseRepository
import app.intro.IntroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The APIs and the database repository come from the scope, in
 * constructor order.
 */
class IntroViewModelDefinition : (Scope, ParametersHolder) -> IntroViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntroViewModel {
        val arg0 = scope.get<RequestFactory>()
        val arg1 = scope.get<DeliveryApi>()
        val arg2 = scope.get<ShopApi>()
        val arg3 = scope.get<DatabaseRepository>()
        return IntroViewModel(arg0, arg1, arg2, arg3)
    }
}
