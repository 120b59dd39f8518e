package myreview

import brandi.response.UsersReviewsIsFirstData

/**
 * What the review pager's view model reports to MyReviewListFragment about a change in its lists.
 */
sealed class PointDiffResult {
    /**
     * A review changed in the list at index; diffModel is the review, or null when there is none
     * to hand on.
     */
    data class DiffEvent(
        val index: Int,
        val diffModel: UsersReviewsIsFirstData.DataBean.ReviewsBean?
    ) : PointDiffResult()
}
