package app.di

import app.order.request.RequestModifyViewModelBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new RequestModifyViewModelBase.
 */
class RequestModifyFactory : (Scope, ParametersHolder) -> RequestModifyViewModelBase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestModifyViewModelBase {
        return RequestModifyViewModelBase()
    }
}
