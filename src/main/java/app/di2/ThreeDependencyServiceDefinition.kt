/*
 * Koin definition that builds UserRepositoryImpl from the session holder and the user and
 * certification services in the scope. Named arguments keep it independent of parameter order, and
 * the parameters holder is unused.
 */
package app.di2

import market.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThreeDependencyServiceDefinition() : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope2: Scope, parametersHolder: ParametersHolder): Any {
        return UserRepositoryImpl(
            sessionHolder = scope2.get<session.AuthSessionHolder>(),
            userService = scope2.get<api.UserService>(),
            certificationService = scope2.get<api.CertificationService>()
        )
    }
}
