package brandi.response

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import session.AuthSessionHolder

/**
 * Implements Function0 so it can be handed wherever a () -> AuthSessionHolder is expected. Each
 * call resolves again.
 */
class DependencyResolverLambda(val self: CartProductGroup.CartProduct) : Function0<AuthSessionHolder> {
    // Resolves from the owner's own scope when it has one, otherwise from the global root scope.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AuthSessionHolder {
        val host = self as? KoinScopeComponent
        val scope = host?.scope ?: GlobalContext.get().scopeRegistry.rootScope
        // No qualifier and no parameters. Koin throws if no AuthSessionHolder definition is
        // reachable from this scope.
        return scope.get(AuthSessionHolder::class, null, null)
    }
}
