package kr.co.quavorix.brandi_app.app.page.review_write_act

/**
 * The parts of a new review that PostReviewsCoroutine takes from the order line and the typed
 * text, as ShopApi.postProductReview sends them: code is the product's parent id, title the
 * seller id, optionText the option name, content the review text.
 */
class ReviewDraft(
    val code: String,
    val title: String,
    val content: String,
    val optionText: String,
    val orderDetailNo: String,
)
