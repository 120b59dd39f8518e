/*
 * Handles each Result of a store bookmark add request. On success it logs an AppsFlyer
 * af_store_favorites event with the seller name as af_store_name, or an empty string when the name
 * is null. On failure it sends ChangedSellerBookmark with isBookmark, which is false on this path,
 * so the seller is recorded as not bookmarked, and then shows the error message as a toast.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import app.navigation.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import kr.co.quavorix.brandi_app.RootApplication
import logging.AppLogger
import brandi.response.BookMarkRoute
import java.util.HashMap

class ChangeStoreBookMarksSaveCollector(
    private val viewModel: MainViewModel,
    private val sellerEntity: BookMarkRoute.Seller,
    private val sellerId: String,
    private val isBookmark: Boolean,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Success -> {
                val storeName = sellerEntity.name ?: ""
                AppLogger.i("sendBookmarkStore")
                RootApplication.instance
                val eventValues = HashMap<String, Any>()
                eventValues["af_store_name"] = storeName
                viewModel.paybackComponent.appsFlyerTracker.logEvent("af_store_favorites", eventValues)
            }
            is Result.Error -> {
                viewModel.sendPageEvent(
                    PageEvent.BookmarkEvent.ChangedSellerBookmark(
                        sellerId,
                        isBookmark
                    )
                )
                UiEvent.ShowToastEvent(value.getMessage()).postEvent()
            }
        }
    }
}
