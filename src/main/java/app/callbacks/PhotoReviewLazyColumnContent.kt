package app.callbacks

import app.callbacks.ProductReviewRowRenderer
import app.order.ui.CoreLazyListScope
import app.list2.ReadOnlyList
import brandi.response.PhotoReviewBean
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen

class PhotoReviewLazyColumnContent(
    private val reviews: ArrayList<PhotoReviewBean>,
    private val product: PhotoReviewImagesScreen,
    private val isFirstLoad: Boolean,
    private val pageSize: Int,
    private val productName: CoroutineScopeProvider,
    private val reviewStats: ReadOnlyList,
) : Function1<CoreLazyListScope, Unit> {

    override fun invoke(scope: CoreLazyListScope) {
        // Emits one row per review. With a null key, rows are identified by position, and all of
        // them share one content type.
        scope.items(
            itemCount = reviews.size,
            key = null,
            itemContentType = ReviewItemContentType(0),
            itemContent = ProductReviewRowRenderer(
                reviews = reviews,
                product = product,
                isFirstLoad = isFirstLoad,
                pageSize = pageSize,
                productName = productName,
                reviewStats = reviewStats,
            )
        )
    }
}
