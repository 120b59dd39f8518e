/*
 * Resolves a ConfigListViewModel through Koin on each invoke, using the HomeScreen's own scope
 * when it is a KoinScopeComponent and otherwise the root scope of its Koin registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.home

import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import org.koin.core.component.KoinScopeComponent

class ConfigServiceLookup(
    private val koinComponent: HomeScreen
) : Function0<ConfigListViewModel> {
    override fun invoke(): ConfigListViewModel {
        val host = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        return host.get(ConfigListViewModel::class, null, null)
    }
}
