package app.page.review

import app.model.Result
import brandi.response.UsersReviewWriteIsFirstData
import app.util.appendToLiveList

internal suspend fun WritableReviewViewModel.getUsersReviewsIsFirst(){
    val sessionKey = session.current().token()
    val queryParams = createQueryParams(this@getUsersReviewsIsFirst)

    repository.getUsersReviewsIsFirst(sessionKey, queryParams)
        .filteredFlow()
        .catchFlow()
        .collect {
        when (it) {
            is Result.Success -> {
                it.data as UsersReviewWriteIsFirstData?
                writableCount.value = it.data?.data?.totalCount ?: 0
                val reviewData =  it.data?.data?.orderDetails
                // Only a page of exactly 30 means more may follow; a shorter or null list ends
                // paging.
                hasMore = reviewData?.size == 30
                appendToLiveList(writableReviews, reviewData)
            }
            is Result.Error -> {
                handleServerData(it, "getUsersReviewsIsFirst")
            }
        }
    }
}
