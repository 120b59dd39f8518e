/*
 * Builds a ReviewSizeSelectionViewModel from a ReviewAdditionalInfoData.DataBean, which the caller
 * must pass through the holder, and an AccountApi resolved from the Koin scope.
 */
package app.di

import api2.AccountApi
import brandi.response.ReviewAdditionalInfoData
import app.page.handlers.ReviewSizeSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReviewListViewModelFactory : Function2<Scope, ParametersHolder, ReviewSizeSelectionViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ReviewSizeSelectionViewModel =
    ReviewSizeSelectionViewModel(
      holder.get<ReviewAdditionalInfoData.DataBean>(), scope.get<AccountApi>()
    )
}
