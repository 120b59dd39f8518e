package kr.co.quavorix.brandi_app.app.page.product_frag.product

/**
 * Events the photo review screens post on the activity's activityEvent for the photo review
 * fragment to act on.
 */
sealed class ReviewContentEvent {
    /** A request failed; message is shown as a toast. */
    data class Error(val message: String) : ReviewContentEvent()

    /** A like was applied to the review list. */
    object UpdateReviewList : ReviewContentEvent()

    /** The action needs a member: the login prompt is shown. */
    object LoginPopup : ReviewContentEvent()

    /** The ID/password login is started. */
    object StartLogin : ReviewContentEvent()

    /** A tapped item to log; data is the event name. */
    data class TrackActionItem(val data: String) : ReviewContentEvent()

    /** A guest reached the like limit. */
    object LikeLimited : ReviewContentEvent()
}
