/*
 * Serves as a shared one-argument callback whose classId picks the body: 0 returns the owner
 * string, 1 returns the owner's mileage, and other ids route a failed request to the review-write
 * fragment. The failure arrives as a pair of the error result and the failed method's name, and
 * that name decides the reaction.
 */
package app.compose

import app.util.showFragmentSnackbar
import app.model.Result
import app.page.review.ReviewWriteFragment
import brandi.response.UsersMileageData
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewWriteItemController
import app.model.message

// Several small lambdas share this class; classId selects the body.
class ReviewStateHandler(
    private val classId: Int,
    private val owner: Any,
) : Function1<Any?, Any?> {
  public override operator fun invoke(value: Any?): Any? {
    return when (classId) {
      0 -> {
        owner as String
      }
      1 -> {
        val bean = owner as UsersMileageData.DataBean
        value as Int
        bean.mileage
      }
      else -> {
        val fragment = owner as ReviewWriteFragment
        val pair = value as Pair<*, *>?
        val failMethod = pair?.second as String?
        // the view model is read before each method name is matched
        fragment.viewModel
        // Failures of either review-list load become the write controller's errorData, and a
        // failed availability check shows its message in a snackbar. Other names and a null pair
        // are ignored.
        if (failMethod == "getUsersReviewsIsFirst") {
          (fragment.writeControllerLazy.value as
              Pager_MyReviewWriteItemController).errorData = pair!!.first as Result.Error
        } else {
          fragment.viewModel
          if (failMethod == "getUsersReviews") {
            (fragment.writeControllerLazy.value as
                Pager_MyReviewWriteItemController).errorData = pair!!.first as Result.Error
          } else {
            fragment.viewModel
            if (failMethod == "getProductsReviewsIsAvailable") {
              fragment.showFragmentSnackbar((pair!!.first as Result.Error).message)
            }
          }
        }
        Unit
      }
    }
  }
}
