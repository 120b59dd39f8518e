package app.di

import api2.AccountApi
import api2.RequestFactory
import app.entry.EntryViewModel

/** Koin `viewModel` definition for [EntryViewModel], built from two scope dependencies. */
internal class CartViewModelFactory : (x10.a_2, u10.a_2) -> Any {

    /**
     * Arguments resolve top to bottom in constructor order: RequestFactory first, then AccountApi.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = EntryViewModel(
        scope.a<RequestFactory>(RequestFactory::class, null, null),
        scope.a<AccountApi>(AccountApi::class, null, null),
    )
}
