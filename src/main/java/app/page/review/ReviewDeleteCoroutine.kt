/*
 * Deletes a review through the repository and reacts to each result the flow emits. On success it
 * lowers the total count by one and posts the deleted review as the selected one. On failure it
 * passes the error to handleError, tagged "deleteReview".
 */
package app.page.review

import kotlinx.coroutines.flow.collectLatest
import brandi.response.UsersReviewsIsFirstData
import app.model.Result
import app.base.ui.BaseViewModel

suspend fun TotalReviewViewModel.deleteReview(userReviewKey: String, deleteData: UsersReviewsIsFirstData.DataBean.ReviewsBean) {
    val response = repository.deleteReview(userReviewKey)
    handleFlowErrors(response)
        .collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    // A count of 5 becomes 4. If totalCountLive has no value yet, null is posted.
                    // postValue can be called off the main thread.
                    totalCount.postValue(totalCountLive.value?.minus(1))
                    selectedReview.postValue(deleteData)
                }
                is Result.Error -> {
                    this@deleteReview.handleError(it, "deleteReview")
                }
            }
        }
}
