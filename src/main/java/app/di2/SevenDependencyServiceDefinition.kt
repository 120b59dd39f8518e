/*
 * Koin definition that builds OrderRepositoryImpl from the auth session holder and six API
 * clients, all resolved from the given scope.
 */
package app.di2

import market.repository.OrderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SevenDependencyServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is never read, so values passed at injection time have no effect on
     * what is built.
     */
    override fun invoke(scope2: Scope, parametersHolder: ParametersHolder): Any {
        // Positional arguments must stay in OrderRepositoryImpl's constructor order. An unbound
        // type makes resolution fail.
        return OrderRepositoryImpl(
            scope2.get<session.AuthSessionHolder>(),
            scope2.get<api.UserService>(),
            scope2.get<api.DeliveryApi>(),
            scope2.get<api.HomeCartApi>(),
            scope2.get<api.HomeApi>(),
            scope2.get<api.ShopApi>(),
            scope2.get<api.ReviewApi>()
        )
    }
}
