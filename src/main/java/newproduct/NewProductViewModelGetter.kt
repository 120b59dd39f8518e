/*
 * Resolves PagerNewProductViewModel from Koin for the screen, with no qualifier or parameters. It
 * uses the screen's own scope when the screen is a KoinScopeComponent, and otherwise the global
 * root scope, reached through the opted-in internal registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package newproduct

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

class NewProductViewModelGetter(
    private val model: NewProductScreen,
) : () -> PagerNewProductViewModel {
    override fun invoke(): PagerNewProductViewModel {
        val owner: Any = model
        return (when (owner) {
            is KoinScopeComponent -> {
                owner.scope
            }

            else -> {
                GlobalContext.get().scopeRegistry.rootScope
            }
        }).get(PagerNewProductViewModel::class, null, null)
    }
}
