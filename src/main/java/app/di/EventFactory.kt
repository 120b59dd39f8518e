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
        val requestFactory = scope.get<RequestFactory>()
        val shopApi = scope.get<ShopApi>()
        val deliveryApi = scope.get<DeliveryApi>()
        return EventViewModel(requestFactory, shopApi, deliveryApi)
    }
}
