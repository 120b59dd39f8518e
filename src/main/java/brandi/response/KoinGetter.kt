@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package brandi.response

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves [T] from the component's own scope when it has one, otherwise from Koin's root scope.
 */
inline fun <reified T : Any> KoinComponent.getKoinInstance(): T {
    // No qualifier or parameters are passed, so only the unqualified binding for T resolves.
    return (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
        .get(T::class, null, null)
}
