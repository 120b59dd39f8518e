package app.di

import app.data.CashReceiptData
import f10.b
import u10.ParametersHolder
import x10.Scope

/**
 * Resolves everything from the scope. Call-site parameters are unused.
 */
class ScopeProviderSingleDefinition : Function2<Scope, ParametersHolder, CashReceiptData> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CashReceiptData =
        CashReceiptData(application = p1.b())
}
