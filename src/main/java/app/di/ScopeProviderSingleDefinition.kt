/*
 * Creates CashReceiptData bound to the Android context Koin was started with; androidContext
 * throws if no context was provided.
 */
package app.di

import app.data.CashReceiptData
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopeProviderSingleDefinition : Function2<Scope, ParametersHolder, CashReceiptData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CashReceiptData =
        CashReceiptData(application = scope.androidContext())
}
