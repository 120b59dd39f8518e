/*
 * Builds a ReviewListItemViewModel whose repository is the ShopApi from the Koin scope; no caller
 * parameters are read.
 */
package app.di

import api2.ShopApi
import reviewlist.ReviewListItemViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginViewModelFactory : Function2<Scope, ParametersHolder, ReviewListItemViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ReviewListItemViewModel =
    ReviewListItemViewModel(repository = scope.get<ShopApi>())
}
