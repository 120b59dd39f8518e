package app.di

import api2.AccountApi
import api2.DeliveryApi
import api2.RequestFactory
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. All three APIs come from the scope, in constructor order.
 */
class OrderViewModelDefinition : (Scope, ParametersHolder) -> OrderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderViewModel {
        val arg0 = scope.get<DeliveryApi>()
        val arg1 = scope.get<RequestFactory>()
        val arg2 = scope.get<AccountApi>()
        return OrderViewModel(arg0, arg1, arg2)
    }
}
