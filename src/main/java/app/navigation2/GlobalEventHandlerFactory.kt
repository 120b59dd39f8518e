/*
 * Koin definition function that builds a StoreEventRouter from the RootApplication resolved in the
 * given scope, ignoring the parameters.
 */
package app.navigation2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.quavorix.brandi_app.RootApplication

class GlobalEventHandlerFactory : (Scope, ParametersHolder) -> StoreEventRouter {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreEventRouter {
        return StoreEventRouter(scope.get<RootApplication>())
    }
}
