/*
 * Looks up a PaybackComponent from Koin every time it is invoked, preferring the HomeScreen's
 * scope when it implements KoinScopeComponent and falling back to the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.home

import analytics.payback.PaybackComponent
import org.koin.core.component.KoinScopeComponent

/** PaybackComponent 서비스 lazy 해석 */
class ProductServiceLookup(
    private val koinComponent: HomeScreen
) : Function0<PaybackComponent> {
    override fun invoke(): PaybackComponent {
        val host = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        return host.get(PaybackComponent::class, null, null)
    }
}
