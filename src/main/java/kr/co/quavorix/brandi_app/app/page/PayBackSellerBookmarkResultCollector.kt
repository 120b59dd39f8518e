/*
 * Reacts to the result of bookmarking a payback seller: a success records an analytics event,
 * while an error sets the local bookmark back to false.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import bookmark.BookmarkDataType
import analytics.payback.PaybackEvent
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.UiEvent

class PayBackSellerBookmarkResultCollector(
    private val viewModel: MainViewModel,
    private val sellerId: String
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Error -> {
                // On error the steps run in order: clear the stored flag, tell the page the seller
                // is no longer bookmarked, then show the error text as a toast.
                viewModel.databaseRepository.databaseHelper.bookMarkDao.setBookmarked(
                    sellerId,
                    false,
                    BookmarkDataType.PAYBACK_STORE
                )
                viewModel.setEvent(
                    PageEvent.BookmarkEvent.ChangedPayBackSellerBookmark(
                        payBackSellerId = sellerId,
                        isPayBackSellerBookMark = false
                    )
                )
                val message = value.toString()
                UiEvent.ShowToastEvent(message, "", null).postEvent()
            }
            is Result.Success<*> -> {
                // A success changes no local state; it only tracks the store favorite.
                viewModel.paybackComponent.eventTracker.track(PaybackEvent.StoreFavorites(sellerId))
            }
        }
    }
}
