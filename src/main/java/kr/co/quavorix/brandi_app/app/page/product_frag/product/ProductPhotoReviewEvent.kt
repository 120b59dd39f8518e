/*
 * Navigation event that opens the photo review detail. It carries the same five values as
 * PhotoReviewState's PhotoReview.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product

import brandi.response.PhotoReviewBean
import app.base.ui.Tagged

sealed class ProductPhotoReviewEvent : Tagged {
    sealed class NavigationEvent : ProductPhotoReviewEvent() {

        data class GoToPhotoReviewDetail(
            val photoReviews: List<PhotoReviewBean>,
            val totalPhotoCount: Int,
            val index: Int,
            val productId: String?,
            val isCloth: Boolean,
        ) : NavigationEvent()
    }
}
