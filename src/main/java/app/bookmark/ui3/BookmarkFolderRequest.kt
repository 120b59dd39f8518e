/*
 * Loads the products of one selected folder into the discount view model's state. run() builds a
 * repository flow from the selected folder id and the count of products already held. It wraps
 * that flow with catchFlow and filteredFlow and collects it with BookmarkFolderResultHandler. The
 * handler appends products with their bookmark effects, falls back to the ALL folder when a folder
 * turns out empty, and passes errors to handleFlowErrors.
 */
package app.bookmark.ui3

import app.model.Result
import app.notice2.CategoryConstants
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductWithFolderFilterData

class BookmarkFolderRequest(private val discountViewModel: DiscountViewModel) {
    suspend fun run() {
        val viewModel = discountViewModel
        val uiState = viewModel.uiState
        // collectLatest cancels a handler call that is still running when a newer result arrives.
        // The selected folder id must parse as an Int, or toInt throws.
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.discountRepository.fetchFilteredFive(
                    uiState.selectedFolderId.current(viewModel).toInt(),
                    30,
                    uiState.productList.current(viewModel).size,
                    false,
                    "discount"
                )
            )
        ).collectLatest(
            BookmarkFolderResultHandler(
                discountViewModel
            )
        )
    }

    private class BookmarkFolderResultHandler(
        private val viewModel: DiscountViewModel
    ) : suspend (Any?) -> Unit {
        override suspend fun invoke(result: Any?) {
            with(viewModel) {
                when (result) {
                    is Result.Success<*> -> {
                        val productListData = (result.data as ProductWithFolderFilterData?)?.data
                        val productDataBeans = productListData?.products
                        if (productDataBeans != null) {
                            if (productDataBeans.isEmpty()) {
                                // An empty page with nothing held means the folder has no
                                // products, so selection falls back to ALL and the screen
                                // reinitializes. An empty page after earlier pages changes
                                // nothing.
                                if (uiState.productList.current(viewModel).isEmpty()) {
                                    sendState(uiState.selectedFolderId) { CategoryConstants.ALL.folderId }
                                    initialize()
                                }
                            } else {
                                emitFolderItems(productDataBeans)
                                uiState.productList.addAllItems(productDataBeans)
                            }
                        }

                        // After the fallback to ALL above, this check fails, so no visibility is
                        // reported in that case.
                        if (uiState.selectedFolderId.current(viewModel) != CategoryConstants.ALL.folderId) {
                            onVisibilityChanged(productListData?.products?.isNotEmpty() == true)
                        }
                    }
                    is Result.Error -> handleFlowErrors(result, null)
                }
            }
        }
    }
}
