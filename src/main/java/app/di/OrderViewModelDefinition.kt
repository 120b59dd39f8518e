/*
 * Builds an OrderViewModel from three services resolved from the scope: DeliveryApi,
 * RequestFactory and AccountApi, in the order the constructor takes them. No caller parameters are
 * read.
 */
package app.di

import api2.AccountApi
import api2.DeliveryApi
import api2.RequestFactory
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderViewModelDefinition : (Scope, ParametersHolder) -> OrderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderViewModel {
        val deliveryApi = scope.get<DeliveryApi>()
        val requestFactory = scope.get<RequestFactory>()
        val accountApi = scope.get<AccountApi>()
        return OrderViewModel(deliveryApi, requestFactory, accountApi)
    }
}
