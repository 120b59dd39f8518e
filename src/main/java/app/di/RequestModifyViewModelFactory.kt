package app.di

import api2.DeliveryApi
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The DeliveryApi comes from the scope.
 */
class RequestModifyViewModelFactory : (Scope, ParametersHolder) -> RequestModifyViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestModifyViewModel {
        return RequestModifyViewModel(scope.get<DeliveryApi>())
    }
}
