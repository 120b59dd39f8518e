/*
 * Builds an EntryViewModel for Koin from a RequestFactory and an AccountApi resolved from the
 * scope; the definition parameters are ignored.
 */
package app.di

import api2.AccountApi
import api2.RequestFactory
import app.entry.EntryViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [EntryViewModel], built from two scope dependencies. */
internal class CartViewModelFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Arguments are resolved and passed in the same order, RequestFactory first.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = EntryViewModel(
        scope.get<RequestFactory>(RequestFactory::class, null, null),
        scope.get<AccountApi>(AccountApi::class, null, null),
    )
}
