/*
 * Applies a later page of reviews without touching the total count. Errors are reported under the
 * getUsersReviews tag.
 */
package app.page.review

import app.model.Result
import brandi.response.UsersReviewsData
import app.util.appendToLiveList

class UsersReviewsResultHandler(private val viewModel: TotalReviewViewModel) {

    fun handle(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> (result.data as UsersReviewsData?)?.let { data ->
                val reviews = data.data
                // A null response or null list changes nothing. Otherwise visibility is true only
                // when the page held at least 30 reviews, and the reviews are appended.
                if (reviews != null) {
                    viewModel.onVisibilityChanged(reviews.size >= 30)
                    viewModel.totalReviews.appendToLiveList(reviews)
                }
            }

            is Result.Error -> {
                viewModel.handleServerData(result, "getUsersReviews")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
