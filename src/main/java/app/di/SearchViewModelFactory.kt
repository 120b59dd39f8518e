/*
 * Builds a PayBackMainStoreListViewModel whose repository is the ListApi from the Koin scope;
 * nothing in the holder is used.
 */
package app.di

import api2.ListApi
import app.compose.callbacks.PayBackMainStoreListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchViewModelFactory : Function2<Scope, ParametersHolder, PayBackMainStoreListViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): PayBackMainStoreListViewModel =
    PayBackMainStoreListViewModel(repository = scope.get<ListApi>())
}
