/*
 * Fetches the next batch of bookmarked products for the current folder and appends them to the
 * shared product list. The request uses the view model's built params, marked as not first, and
 * passes through the view model's catch and filter flow wrappers. Errors go to the server-data
 * handler.
 */
package app.bookmark.ui

import app.model.Result
import brandi.response.ProductBookMarkListData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

class BookmarkProductsCoroutine(
    private val viewModel: FolderDetailViewModel
) {
    suspend fun run() {
        val params = FolderDetailViewModel.buildRequestParams(viewModel).apply {
            put("is-first", "false")
            put("embed", "category-groups")
        }
        viewModel.bookmarkRepository.getBookmarkProducts(viewModel.folderInfo.folderId, params)
            .let { viewModel.catchFlow(it) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // A null payload gives an empty list, so the append and the visibility
                        // update still run. Visibility is on only for 30 or more items: 30 gives
                        // true, 29 gives false.
                        val products = (result.data as ProductBookMarkListData?)?.data?.products ?: emptyList()
                        with(viewModel) { stateFlows.products.addAllItems(products) }
                        viewModel.onVisibilityChanged(products.size >= 30)
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(result, null)
                    }
                }
            }
    }
}
