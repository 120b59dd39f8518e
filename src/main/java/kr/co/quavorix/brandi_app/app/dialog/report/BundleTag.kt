package kr.co.quavorix.brandi_app.app.dialog.report

/**
 * Keys of the report sheet's arguments: the review to report comes under REVIEW_ID, as the
 * navigation handler puts it.
 */
object BundleTag {
    const val REVIEW_ID = "reviewId"
}
