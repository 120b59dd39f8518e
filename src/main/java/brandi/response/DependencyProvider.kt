package brandi.response

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import session.AuthSessionHolder

/**
 * This function object resolves AuthSessionHolder afresh on every call and returns it as Any, so
 * callers must cast the result.
 */
class DependencyProvider(val component: AuthSessionFeature.Consumer) : () -> Any {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val component = this.component
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AuthSessionHolder::class, null, null)
    }
}
