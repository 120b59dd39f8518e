/*
 * Serves as a shared one-argument callback whose classId picks the body: the owner string, a style
 * selection forwarded to the filter view model, completed mileage, progress shown or hidden in the
 * review-write fragment, or a product list taken from a successful result.
 */
package app.compose

import app.callbacks3.FilterAction
import app.callbacks3.FilterScreen
import app.callbacks3.SellerFilterItem
import app.model.Result
import app.page.review.ReviewWriteFragment
import brandi.response.ProductListData
import brandi.response.UsersMileageData

// Several small lambdas share this class; classId selects the body.
class ReviewStateTransform(
    private val classId: Int,
    private val owner: Any,
) : Function1<Any?, Any?> {
  public override operator fun invoke(value: Any?): Any? {
    return when (classId) {
      0 -> {
        owner as String
      }
      1 -> {
        val screen = owner as FilterScreen
        screen.viewModel.sendEvent(FilterAction.StyleFilterAction.SelectStyle(value as SellerFilterItem))
        Unit
      }
      2 -> {
        val bean = owner as UsersMileageData.DataBean
        value as Int
        bean.completedMileage
      }
      3 -> {
        val fragment = owner as ReviewWriteFragment
        // Only the pair's first item, the loading flag, is read; a value that is not a pair
        // throws.
        val loading = (value as Pair<*, *>).first as Boolean
        if (loading) {
          fragment.showProgress()
        } else {
          fragment.hideProgress()
        }
        Unit
      }
      else -> {
        // A null body yields an empty list instead of null.
        val bean = (owner as Result.Success<*>).data as ProductListData?
        bean?.data ?: emptyList<Any>()
      }
    }
  }
}
