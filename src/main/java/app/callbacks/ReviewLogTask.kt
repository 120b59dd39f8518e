/*
 * When invoked, sends a PhotoReview event to the screen's view model through the listener holder.
 * The event carries the selected-state list, the current image position, the review's overall
 * position, the product id and the single-image flag. It then builds a JSON map of product and
 * review details.
 */
package app.callbacks

import app.list2.ReadOnlyList
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewContent
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen
import brandi.response.PhotoReviewBean
import org.json.JSONObject
import app.ui.TimeFormatter

internal class ReviewLogTask(
    private val productHolder: PhotoReviewImagesScreen,
    private val reviewStats: ReadOnlyList,
    private val page: Int,
    private val position: Int,
    private val review: PhotoReviewBean,
) : Function0<Unit> {
    override fun invoke() {
        val holder = productHolder.listenerHolder
        val viewModel = productHolder.viewModel
        // reviewPos counts three reviews per page, so page 2, position 1 gives 7.
        holder.screen.viewModel.sendEvent(
            PhotoReviewContent.PhotoReview(
                reviewStats = reviewStats,
                imagePos = viewModel.imagePosition,
                reviewPos = (page * 3) + position,
                prodId = viewModel.productId,
                isSingle = viewModel.isSingleImage
            )
        )

        val detail = review.detail
        val eventMap = JSONObject().apply {
            put("상품명", productHolder.productName)
            put("상품번호", viewModel.productId)
            put("스토어유형", productHolder.storeType)
            put("리뷰번호", detail?.id)
            put("리뷰별점", detail?.evaluation?.satisfaction)
            put("리뷰어회원번호", detail?.user?.memberNo)
            // A missing detail or creation time is formatted as 0L, and the other missing detail
            // fields are put as null.
            put("리뷰작성일", TimeFormatter.formatDate(detail?.createdTime ?: 0L))
        }
    }
}
