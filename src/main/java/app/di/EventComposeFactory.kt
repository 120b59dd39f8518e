package app.di

import api2.ShopApi
import event.EventComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class EventComposeFactory : (Scope, ParametersHolder) -> EventComposeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventComposeViewModel {
        val shopApi = scope.get<ShopApi>()
        return EventComposeViewModel(shopApi)
    }
}
