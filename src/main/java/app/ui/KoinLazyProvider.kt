package app.ui

import app.data.CashReceiptData

class KoinLazyProvider(private val owner: BadgeCountBinder) :
    () -> CashReceiptData {

    /**
     * Resolves a new lookup on every call; nothing is cached here.
     */
    public override fun invoke(): CashReceiptData {
        // Resolves from the owner's own scope when it has one, else from the global context
        val scope = if ((owner as Any) is n10.b_2) (owner as Any as n10.b_2).b() else n10.a_2.a_3.a().a.b
        return scope.a(CashReceiptData::class, null, null)
    }
}
