@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package brandi.response

import brandi.response.ProductListData.ProductDataBean
import session.AuthSessionHolder
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinScopeComponent

/**
 * Each call resolves the holder again; nothing is cached here.
 */
class ServiceProvider(private val scope: ProductDataBean) : () -> AuthSessionHolder {
    // Resolves the holder from the component's own scope, else from the root scope
    override fun invoke(): AuthSessionHolder =
        if (scope is KoinScopeComponent) scope.scope.get<AuthSessionHolder>(AuthSessionHolder::class, null, null)
        else GlobalContext.get().scopeRegistry.rootScope.get<AuthSessionHolder>(AuthSessionHolder::class, null, null)
}
