package app.di

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteViewModel
import api2.ShopApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReviewWriteViewModelFactory : Function2<Scope, ParametersHolder, ReviewWriteViewModel> {
  /**
   * Four caller parameters are read by type: screen name, draft, mode and review item; the ShopApi
   * comes from the scope.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): ReviewWriteViewModel =
    ReviewWriteViewModel(
      screenName = holder.get<String>(),
      productInfo = holder.get(),
      mode = holder.get<ReviewWriteActivity.ReviewType>(),
      reviewItem = holder.get(), api = scope.get<ShopApi>())
}
