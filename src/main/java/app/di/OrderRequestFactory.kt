/*
 * Koin definition that builds a new DeliveryRequestViewModel on each call, handing it the
 * DeliveryApi resolved from the given scope.
 */
package app.di

import api2.DeliveryApi
import kr.co.quavorix.brandi_app.app.page.order_request_frag.DeliveryRequestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The DeliveryApi comes from the scope.
 */
class OrderRequestFactory : (Scope, ParametersHolder) -> DeliveryRequestViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryRequestViewModel {
        // scope.get throws when no DeliveryApi is bound, so construction never proceeds without
        // the API.
        val deliveryApi = scope.get<DeliveryApi>()
        return DeliveryRequestViewModel(deliveryApi)
    }
}
