/*
 * Runs a keyword search with the given query parameters. It uses the result to fill the
 * recommended products list and to choose between the search and recommend tabs. Unlike the folder
 * loaders, it applies the filter wrapper before the catch wrapper.
 */
package app.bookmark.ui

import brandi.response.ProductListData
import bookmarklist.BookmarkTab
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

class SearchProductsCountCoroutine(
    private val viewModel: FolderDetailViewModel,
    private val searchQuery: String,
    private val queryParams: HashMap<String, String>
) {
    suspend fun run() {
        viewModel.bookmarkRepository.fetchByKeyMap(searchQuery, queryParams)
            .let { viewModel.filteredFlow(it) }
            .let { viewModel.catchFlow(it) }
            .collectLatest { result ->
                val bookmarkState = viewModel.stateFlows
                when (result) {
                    is Result.Success<*> -> {
                        // A null payload gives an empty list, which selects the recommend tab.
                        // Visibility is turned on in both the success and the error path.
                        val data = result.data as ProductListData?
                        val searchProducts = data?.data ?: listOf()
                        viewModel.updateList(bookmarkState.recommendProducts) { _ -> searchProducts }
                        viewModel.currentTab = if (searchProducts.isEmpty()) {
                            BookmarkTab.RECOMMAND
                        } else {
                            BookmarkTab.SEARCH
                        }
                        viewModel.onVisibilityChanged(true)
                    }

                    is Result.Error -> {
                        // On error the recommended list is emptied, so earlier search results do
                        // not stay under the recommend tab.
                        viewModel.currentTab = BookmarkTab.RECOMMAND
                        viewModel.updateList(bookmarkState.recommendProducts) { _ -> emptyList() }
                        viewModel.onVisibilityChanged(true)
                    }
                }
            }
    }
}
