package app.bookmark.ui

import app.model.Result
import app.state.addAllItems
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

class BookmarkProductsCoroutine(
    private val viewModel: FolderDetailViewModel
) {
    suspend fun run() {
        // Keeps the view model's request params (unlike the non-first branch of the category-group
        // load) and adds is-first=false.
        val params = viewModel.buildRequestParams().apply {
            put("is-first", "false")
            put("embed", "category-groups")
        }
        viewModel.bookmarkRepository.getBookmarkProducts(viewModel.folderInfo.id, params)
            .let { viewModel.catchFlow(it) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val products = result.data?.data?.products ?: emptyList()
                        // Appends to the existing list; the first load clears before adding.
                        addAllItems(viewModel._bookmarkProductState.products, products)
                        // Only a response of 30 or more products turns visibility on.
                        viewModel.onVisibilityChanged(products.size >= 30)
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(result, null)
                    }
                }
            }
    }
}
