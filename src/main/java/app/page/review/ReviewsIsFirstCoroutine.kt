/*
 * Loads the session user's writable reviews from the repository using the view model's query
 * parameters. On success it sets writableCount, with 0 when absent, and appends the returned
 * entries to writableReviews. Errors go to handleServerData, tagged with this function's name.
 */
package app.page.review

import app.model.Result
import brandi.response.UsersReviewWriteIsFirstData
import app.util.appendToLiveList

internal suspend fun WritableReviewViewModel.getUsersReviewsIsFirst(){
    val sessionKey = session.userId.orEmpty()
    val queryParams = WritableReviewViewModel.buildQueryParams(this@getUsersReviewsIsFirst) as HashMap<String, String>

    repository.getUsersReviewsWritableIsFirst(sessionKey, queryParams)
        .filteredFlow()
        .catchFlow()
        .collect {
        when (it) {
            is Result.Success -> {
                it.data as UsersReviewWriteIsFirstData?
                writableCount.value = it.data?.data?.totalCount ?: 0
                val reviewData =  it.data?.data?.orderDetails
                // True only when exactly 30 entries arrived. A null list or any other size reports
                // false.
                onVisibilityChanged(reviewData?.size == 30)
                writableReviews.appendToLiveList(reviewData)
            }
            is Result.Error -> {
                handleServerData(it, "getUsersReviewsIsFirst")
            }
        }
    }
}
