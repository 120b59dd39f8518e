@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package brandi.response

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import session.AuthSessionHolder
import org.koin.core.context.GlobalContext

/**
 * Each invocation resolves again. No instance is kept between calls.
 */
internal class DependencyResolver(private val owner: Action.ScopeOwner) : () -> Any? {
    // Resolves from the owner's own scope when it has one, otherwise from the global root scope
    override fun invoke(): Any? = when (owner) {
        is KoinScopeComponent -> owner.scope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }.get<AuthSessionHolder>(AuthSessionHolder::class, null, null)
}
