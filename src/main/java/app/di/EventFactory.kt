package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.event.EventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The three APIs come from the scope, in constructor order.
 */
class EventFactory : (Scope, ParametersHolder) -> EventViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventViewModel {
        val arg0 = scope.get<RequestFactory>()
        val arg1 = scope.get<ShopApi>()
        val arg2 = scope.get<DeliveryApi>()
        return EventViewModel(arg0, arg1, arg2)
    }
}
