/*
 * Resolves a DatabaseRepository on each call through the Koin reached from an AgeStyleFilter2,
 * using the opt-in internal lookup API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.filter

import app.data.DatabaseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinResolver(
    val component: AgeStyleFilter2,
) : () -> DatabaseRepository {

    override operator fun invoke(): DatabaseRepository {
        val koinComponent: KoinComponent = component
        // Scoped components use their own scope, and others use the root scope.
        return when (koinComponent) {
            is KoinScopeComponent -> koinComponent.scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }.get(DatabaseRepository::class, null, null)
    }
}
