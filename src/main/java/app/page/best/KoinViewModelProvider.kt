/*
 * Resolves a BestViewModel from Koin with no qualifier or parameters. If the screen is a
 * KoinScopeComponent, the view model comes from the screen's own scope, and otherwise from the
 * global context.
 */
package app.page.best

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

class KoinViewModelProvider(val screen: BestComposeViewModel) : () -> Any {
    override fun invoke(): Any {
        val screen = this.screen
        return if ((screen as Any) is KoinScopeComponent) {
            (screen as KoinScopeComponent).scope.get<BestViewModel>(BestViewModel::class, null, null)
        } else {
            GlobalContext.get().get<BestViewModel>(BestViewModel::class, null, null)
        }
    }
}
