/*
 * A Koin factory that builds a WritableReviewViewModel from the scope's ShopApi and ignores the
 * caller parameters.
 */
package app.di

import app.page.review.WritableReviewViewModel
import api2.ShopApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigViewModelFactory : Function2<Scope, ParametersHolder, WritableReviewViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): WritableReviewViewModel =
    WritableReviewViewModel(scope.get<ShopApi>())
}
