/*
 * Handles a fragment result Bundle. When its "isResult" flag is true and the review has an id, it
 * deletes that review through the screen's view model, launched in that model's viewModelScope. In
 * every other case nothing happens.
 */
package app.page.review

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import brandi.response.UsersReviewsIsFirstData
import kotlinx.coroutines.launch

class BundleResultListener(

    val viewModel :ReviewListFragment2,
    val deleteData  : UsersReviewsIsFirstData.DataBean.ReviewsBean

) : Function1<Bundle, Unit> {
    override fun invoke(result: Bundle) {
        if (result.getBoolean("isResult", false)) {
            val reviewViewModel = viewModel.viewModel
            val reviewId = deleteData.id
            if (reviewId != null) {
                reviewViewModel.viewModelScope.launch {
                    reviewViewModel.deleteReview(reviewId, deleteData)
                }
            }
        }  }

}
