package kr.co.quavorix.brandi_app.app.page

import analytics.payback.NavItem
import app.base.ui.PagedComposeViewModel
import app.model.Result
import app.navigation.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * Deletes the bookmarks of several stores in one request. The sellers are already shown as not
 * bookmarked when it runs. On success the screen that asked (pageViewModel) loads its list again;
 * on an error the sellers are shown as bookmarked again and the error's message is shown.
 */
class DeleteStoreListCoroutine(
    private val viewModel: MainViewModel,
    private val sellerIdList: List<String>,
    private val pageViewModel: PagedComposeViewModel,
    private val trackerType: NavItem,
) {
    suspend operator fun invoke() {
        // A non-numeric seller id throws NumberFormatException here, before any request is made.
        val storeList = sellerIdList.map { it.toInt() }
        (viewModel.shopApi.deleteStoreBookmarks(storeList) as Flow<Result<Unit>>).collect { result ->
            when (result) {
                is Result.Success -> pageViewModel.initialize()
                is Result.Error -> {
                    for (sellerId in sellerIdList) {
                        viewModel.sendPageEvent(PageEvent.BookmarkEvent.ChangedSellerBookmark(sellerId, true))
                    }
                    UiEvent.ShowToastEvent(result.getMessage()).postEvent()
                }
            }
        }
    }
}
