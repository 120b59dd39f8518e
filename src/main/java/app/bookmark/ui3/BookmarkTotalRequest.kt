/*
 * Loads the bookmark page for the ALL folder, which fills both the folder header and the product
 * list from one response. run() passes the held product count and the needsRefresh flag to the
 * repository, wraps the flow with catchFlow and filteredFlow, and hands each result to
 * BookmarkTotalResultHandler under collectLatest. On success the handler fills the folder list
 * once, appends products with their bookmark effects, reports visibility and clears needsRefresh.
 * On error it defers to handleFlowErrors.
 */
package app.bookmark.ui3

import app.model.Result
import app.notice2.CategoryConstants
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductWithFolderFilterData

class BookmarkTotalRequest(private val discountViewModel: DiscountViewModel) {
    suspend fun run() {
        val viewModel = discountViewModel
        val uiState = viewModel.uiState
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.discountRepository.getBookmarksTotal(
                    uiState.productList.current(viewModel).size,
                    viewModel.needsRefresh,
                    "discount"
                )
            )
        ).collectLatest(
            BookmarkTotalResultHandler(
                discountViewModel
            )
        )
    }

    private class BookmarkTotalResultHandler(
        private val viewModel: DiscountViewModel
    ) : suspend (Result<*>) -> Unit {
        override suspend fun invoke(result: Result<*>) {
            with(viewModel) {
                when (result) {
                    is Result.Success<*> -> {
                        val folderData = (result.data as ProductWithFolderFilterData?)?.data
                        if (folderData != null) {
                            val folders = folderData.folderFilters
                            // Folders are added only while the header is empty, so later pages do
                            // not duplicate them. ALL goes in first, which gives it index 0. An
                            // empty folder list leaves the header empty, so the next success tries
                            // again.
                            if (folders != null && uiState.folderList.current(viewModel).isEmpty()) {
                                if (folders.isNotEmpty()) {
                                    uiState.folderList.addItem(CategoryConstants.ALL)
                                    uiState.folderList.addAllItems(folders)
                                }
                            }

                            val products = folderData.products
                            if (products != null) {
                                emitFolderItems(products)
                                uiState.productList.addAllItems(products)
                            }
                        }

                        // needsRefresh is set to false after every success, whatever the page
                        // held. An error leaves it as it was.
                        onVisibilityChanged(folderData?.products?.isNotEmpty() == true)
                        viewModel.needsRefresh = false
                    }
                    is Result.Error -> handleFlowErrors(result, null)
                }
            }
        }
    }
}
