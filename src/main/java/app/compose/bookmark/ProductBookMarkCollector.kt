/*
 * Keeps one product's bookmark state in step with the view model's bookmark events. collect() runs
 * an updater on every emitted BookMarkState and suspends while the flow keeps emitting. For a
 * matching product code, the updater refreshes the product's wish count and the shared
 * isBookmarked state.
 */
package app.compose.bookmark

import androidx.compose.runtime.MutableState
import app.main.tracking.BookMarkState
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel

class ProductBookMarkCollector(
    private val viewModel: MainViewModel,
    private val product: BookMarkRoute.OrderModelGroup,
    private val isBookmarked: MutableState<Boolean>,
    private val onBookmarkChanged: ((Boolean) -> Unit)?
) {
    suspend fun collect() {
        val updater = ProductBookMarkUpdater(product, isBookmarked, onBookmarkChanged)
        viewModel.bookMarkState.onEach { updater(it) }.collect()
    }

    private class ProductBookMarkUpdater(
        private val product: BookMarkRoute.OrderModelGroup,
        private val isBookmarked: MutableState<Boolean>,
        private val onBookmarkChanged: ((Boolean) -> Unit)?
    ) {
        suspend operator fun invoke(event: BookMarkState) {
            val productCode = event.productsId
            val isWished = event.isProductsBookMark

            // Events for other product codes change nothing.
            if (product.productCode == productCode) {
                product.wishCount = product.currentWishCount()

                if (isBookmarked.value != isWished) {
                    // Passes the value held before this event, since the write comes after: held
                    // false, event true, so the callback gets false.
                    onBookmarkChanged?.invoke(isBookmarked.value)
                }
                isBookmarked.value = isWished
            }
        }
    }
}
