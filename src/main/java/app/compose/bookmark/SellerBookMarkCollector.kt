/*
 * Keeps one seller's bookmark flag and wish count in step with the view model's bookmark events.
 * collect() runs an updater on every emitted BookMarkState and suspends while the flow emits. The
 * updater picks the id and flag fields by seller type, ignores other sellers, and writes both
 * shared states, with no change callback.
 */
package app.compose.bookmark

import androidx.compose.runtime.MutableState
import app.main.tracking.BookMarkState
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel

class SellerBookMarkCollector(
    private val viewModel: MainViewModel,
    private val seller: BookMarkRoute.Seller,
    private val isWished: MutableState<Boolean>,
    private val wishCount: MutableState<Int>
) {
    suspend fun collect() {
        val updater = SellerBookMarkUpdater(seller, isWished, wishCount)
        viewModel.bookMarkState.onEach { updater(it) }.collect()
    }

    private class SellerBookMarkUpdater(
        private val seller: BookMarkRoute.Seller,
        private val isWished: MutableState<Boolean>,
        private val wishCount: MutableState<Int>
    ) {
        suspend operator fun invoke(event: BookMarkState) {
            val payBackSeller = seller.isPayBackSeller
            val wishState: Boolean
            // Payback sellers are matched on payBackSellerId and isPayBackSellerBookMark; all others
            // on sellerId and isSellerBookMark.
            val sellerId = if (payBackSeller) {
                wishState = event.isPayBackSellerBookMark
                event.payBackSellerId
            } else {
                wishState = event.isSellerBookMark
                event.sellerId
            }

            // An event about any other seller leaves both states untouched.
            if (seller.id == sellerId) {
                isWished.value = wishState
                // Recomputed from the seller on every matching event, even when the flag has not
                // changed.
                wishCount.value = seller.wishCount()
            }
        }
    }
}
