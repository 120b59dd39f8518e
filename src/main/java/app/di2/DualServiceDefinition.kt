/*
 * Koin definition whose constructor argument picks what it builds. Kind 0 resolves four API
 * clients and the auth session holder from the scope to build LocalRemoteRepositoryImpl. Any other
 * kind builds ModuleRegistry from the Application and ModuleSettings.
 */
package app.di2

import android.app.Application
import app.bootstrap.ModuleRegistry
import config.ModuleSettings
import market.repository.LocalRemoteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DualServiceDefinition(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope2: Scope, parametersHolder: ParametersHolder): Any {
        // Every kind other than 0, including negative values, falls to ModuleRegistry. Each invoke
        // calls get on the scope again, and a type that is not bound makes it fail.
        return when (kind) {
            0 -> LocalRemoteRepositoryImpl(
                scope2.get<api.UserApi>(),
                scope2.get<api.CartUserApi>(),
                scope2.get<api.ReviewApi>(),
                scope2.get<api.ShopApi>(),
                scope2.get<session.AuthSessionHolder>()
            )

            else -> ModuleRegistry(
                scope2.get<Application>(),
                scope2.get<ModuleSettings>()
            )
        }
    }
}
