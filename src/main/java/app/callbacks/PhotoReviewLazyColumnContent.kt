/*
 * Fills a lazy list with photo review rows. For each row it builds a new ProductReviewRowRenderer
 * from the whole row list, the screen, the focus flag and index, the coroutine scope and the
 * selected-state list. It then renders the row at the index the list passes in.
 */
package app.callbacks

import app.callbacks.ProductReviewRowRenderer
import app.order.ui.CoreLazyListScope
import app.list2.ReadOnlyList
import brandi.response.PhotoReviewBean
import kotlinx.coroutines.CoroutineScope
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen

class PhotoReviewLazyColumnContent(
    private val reviews: ArrayList<List<PhotoReviewBean>>,
    private val product: PhotoReviewImagesScreen,
    private val isFirstLoad: Boolean,
    private val pageSize: Int,
    private val productName: CoroutineScope,
    private val reviewStats: ReadOnlyList<PhotoReviewBean>,
) : Function1<CoreLazyListScope, Unit> {

    /**
     * Reads only its constructor values, so repeated calls describe the same rows.
     */
    override fun invoke(scope: CoreLazyListScope) {
        // One row per three reviews. With a null key, rows are identified by position, and all of
        // them share one content type.
        scope.items(
            itemCount = reviews.size,
            key = null,
            itemContentType = ReviewItemContentType(0),
            itemContent = { ProductReviewRowRenderer(
                reviewRows = reviews,
                host = product,
                focusEnabled = isFirstLoad,
                focusIndex = pageSize,
                scope = productName,
                selectedState = reviewStats,
            ).render(this, it) }
        )
    }
}
