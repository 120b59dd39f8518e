/*
 * Pager screen state whose one concrete case holds the review list, total photo count, an index,
 * the optional product ID and the clothing flag.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product

import brandi.response.PhotoReviewBean
import app.base.ui.PagerScreenEvent

sealed class PhotoReviewState : PagerScreenEvent {
    sealed class PhotoReviewContent : PhotoReviewState() {
        data class PhotoReview(
            val photoReviews: List<PhotoReviewBean>,
            val totalPhotoCount: Int,
            val index: Int,
            val productId: String?,
            val isCloth: Boolean
        ) : PhotoReviewContent()
    }
}
