/*
 * Resolves an AuthSessionHolder on each call, from the owner's own Koin scope when it is a
 * KoinScopeComponent and otherwise from the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package brandi.response

import org.koin.core.component.KoinScopeComponent
import session.AuthSessionHolder

class ServiceProvider2(private val owner: OrderModels.OrderModelGroup) : Function0<AuthSessionHolder> {
    override fun invoke(): AuthSessionHolder {
        return (if (owner !is KoinScopeComponent) owner.getKoin().scopeRegistry.rootScope else owner.scope)
                .get(AuthSessionHolder::class, null, null)
    }
}
