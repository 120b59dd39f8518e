@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui

import app.data.CashReceiptData
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

class KoinLazyProvider(private val owner: BadgeCountBinder) :
    () -> CashReceiptData {

    /**
     * Resolves a new lookup on every call; nothing is cached here.
     */
    public override fun invoke(): CashReceiptData {
        // Resolves from the owner's own scope when it has one, else from the global context
        val scope = if ((owner as Any) is KoinScopeComponent) (owner as Any as KoinScopeComponent).scope else GlobalContext.get().scopeRegistry.rootScope
        return scope.get(CashReceiptData::class, null, null)
    }
}
