package app.main.tracking

/**
 * What happened to a review: MyReviewListFragment sends MODIFY after an edit and DELETE after a
 * removal with PageEvent's ChangeReview.
 */
enum class ReviewState {
    MODIFY,
    DELETE
}
