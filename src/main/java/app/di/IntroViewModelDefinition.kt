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
        val requestFactory = scope.get<RequestFactory>()
        val deliveryApi = scope.get<DeliveryApi>()
        val shopApi = scope.get<ShopApi>()
        val databaseRepository = scope.get<DatabaseRepository>()
        return IntroViewModel(requestFactory, deliveryApi, shopApi, databaseRepository)
    }
}
