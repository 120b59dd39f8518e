package app.di

import reviewdraft.ReviewDraft
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteViewModel
import api2.ShopApi
import brandi.response.UsersReviewsIsFirstData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReviewWriteViewModelFactory : Function2<Scope, ParametersHolder, ReviewWriteViewModel> {
  /**
   * Four caller parameters are read by type: review text, draft, config and product; the ShopApi
   * comes from the scope.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): ReviewWriteViewModel =
    ReviewWriteViewModel(
      initialReviewText = holder.get<String>(),
      initialDraft = holder.get<ReviewDraft>(),
      config = holder.get<ReviewWriteActivity.Config>(),
      reviewProduct = holder.get<UsersReviewsIsFirstData.DataBean.ProductBean>(), shopApi = scope.get<ShopApi>())
}
