/*
 * Runs a keyword search through the bookmark repository, wraps the flow in the view model's error
 * handling and filtering, and feeds each item to one shared result handler.
 */
package app.bookmark.ui

import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

/**
 * Body of `FolderDetailViewModel.requestSearchProducts`: requests the search
 * results and hands every emitted result to [SearchProductsResultHandler].
 */
internal class SearchProductsRoutine(
    private val viewModel: FolderDetailViewModel,
    private val query: String,
    private val params: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        val flow = viewModel.bookmarkRepository.fetchByKeyMap(query, params)
        val handler = SearchProductsResultHandler(viewModel)
        // collectLatest cancels an unfinished emit when a newer item arrives.
        viewModel.filteredFlow(viewModel.handleFlowErrors(flow)).collectLatest {
            handler.emit(it as Result<ProductListData>)
        }
    }
}
