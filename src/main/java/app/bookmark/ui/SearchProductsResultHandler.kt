/*
 * Turns each search result into view-model updates: a success appends its products to the
 * recommended list and sets visibility from the page size, while an error only clears visibility.
 */
package app.bookmark.ui

import app.model.Result
import brandi.response.ProductListData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

/**
 * Result handler for [SearchProductsRoutine]. A full page of 30 items
 * means more results may follow.
 */
internal class SearchProductsResultHandler(
    private val viewModel: FolderDetailViewModel,
) {
    suspend fun emit(value: Result<ProductListData>) {
        when (value) {
            is Result.Success -> {
                val data = value.data
                data?.let {
                    viewModel.updateList(viewModel.stateFlows.recommendProducts) { current -> current + it.data.orEmpty() }
                }
                // Exactly 30 items gives true; 29 items, or null data, gives false.
                viewModel.onVisibilityChanged(data?.data?.size == 30)
            }
            is Result.Error -> {
                viewModel.onVisibilityChanged(false)
            }
        }
    }
}
