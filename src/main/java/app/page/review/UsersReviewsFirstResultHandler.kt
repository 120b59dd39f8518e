/*
 * Applies a first-page review result to the view model. On success it sets the total count and
 * visibility, then appends the reviews. On error it reports the server data under the request's
 * name.
 */
package app.page.review

import app.model.Result
import brandi.response.UsersReviewsIsFirstData
import app.util.appendToLiveList

class UsersReviewsFirstResultHandler(private val viewModel: TotalReviewViewModel) {

    fun handle(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                val typedData = result.data as UsersReviewsIsFirstData?
                val dto = typedData?.data
                val reviews = dto?.reviews
                // A missing body or total_count sets the total to 0.
                viewModel.totalCountLive.setValue(dto?.total_count ?: 0)
                // Example: 30 reviews gives onVisibilityChanged(true), while 29 or a null list
                // gives false.
                viewModel.onVisibilityChanged((reviews?.size ?: 0) >= 30)
                viewModel.totalReviews.appendToLiveList(reviews)
            }

            is Result.Error -> {
                viewModel.handleServerData(result, "getUsersReviewsIsFirst")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
