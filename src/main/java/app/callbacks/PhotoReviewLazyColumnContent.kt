package app.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import app.callbacks.ProductReviewRowRenderer
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import brandi.response.PhotoReviewBean
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen

class PhotoReviewLazyColumnContent(
    private val reviews: ArrayList<PhotoReviewBean>,
    private val product: PhotoReviewImagesScreen,
    private val isFirstLoad: Boolean,
    private val pageSize: Int,
    private val productName: CoroutineScopeProvider,
    private val reviewStats: ReadOnlyList,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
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
