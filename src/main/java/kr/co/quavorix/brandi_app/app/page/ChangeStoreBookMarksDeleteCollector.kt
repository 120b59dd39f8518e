/*
 * Handles each Result of a store bookmark removal request. On success it deletes the seller's
 * locally stored product count row, if there is one. On failure it sends ChangedSellerBookmark
 * again with the isBookmark value given at construction, which on the removal path is the state
 * before the request. It then shows the error message as a toast.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import app.navigation.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import brandi.response.BookMarkRoute

class ChangeStoreBookMarksDeleteCollector(
    private val viewModel: MainViewModel,
    private val sellerEntity: BookMarkRoute.Seller,
    private val sellerId: String,
    private val isBookmark: Boolean,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Success -> {
                viewModel.databaseRepository.databaseHelper.apply {
                    // A failure to delete the seller's product count row is logged and not rethrown, so a
                    // successful server delete is never reported as an error.
                    val productCountData = productCountDao.findBySellerId(sellerId)
                    // A null lookup means no row is stored, so nothing is deleted and nothing is
                    // logged.
                    productCountData?.let {
                        try {
                            productCountDao.dao.delete(it)
                        } catch (e: Exception) {
                            AppLogger.e(e, e.message)
                        }
                    }
                }
            }
            is Result.Error -> {
                // The bookmark state is restored before the toast is posted.
                viewModel.sendPageEvent(
                    PageEvent.BookmarkEvent.ChangedSellerBookmark(
                        sellerId,
                        isBookmark
                    )
                )
                UiEvent.ShowToastEvent(value.getMessage())
                    .postEvent()
            }
        }
    }
}
