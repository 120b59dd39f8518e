package app.bookmark.ui

import app.dialog.filter.ModeSelector
import bookmarklist.BookmarkTab
import app.home.products.EmptyStateMapper
import app.lambdas.MultiActionFunction1
import app.model.Result
import app.state.addAllItems
import app.state.clearItems
import app.ui.action.StateReducer
import brandi.response.ProductBookMarkListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

class CategoryGroupBookmarkCoroutine(
    private val isFirst: Boolean,
    private val viewModel: FolderDetailViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // Only the first load carries the view model's params. Later loads send just these two
        // keys, so they never hold category-group-id and skip the check at 141.
        val params = if (isFirst) {
            viewModel.buildRequestParams().apply {
                put("is-first", "true")
                put("embed", "category-groups")
            }
        } else {
            HashMap<String, String>().apply {
                put("is-first", "false")
                put("embed", "category-groups")
            }
        }
        // Read before the request, so it keeps the filter as it was requested even after the state
        // is replaced below.
        val categoryArgs = viewModel._bookmarkProductState.productFilter.forViewModel(viewModel).bookmarkFilter

        viewModel.bookmarkRepository.getBookmarkProducts(viewModel.folderInfo.id, params)
            .let { viewModel.catchFlow(it) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { result ->

                val bookmarkState = viewModel._bookmarkProductState
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        val fetchProducts = data?.data?.products ?: emptyList()
                        val categoryGroups = data?.data?.categoryGroups ?: emptyList()

                        var matchedCategoryGroup: ProductBookMarkListData.DataBean.CategoryGroupsBean? = null
                        val categoryGroupId = params["category-group-id"]
                        if (categoryGroupId != null) {
                            // toInt throws NumberFormatException if the id is not numeric.
                            matchedCategoryGroup = categoryGroups.firstOrNull { categoryGroup -> categoryGroup.id == categoryGroupId.toInt() }
                            if (matchedCategoryGroup == null) { // 리스트에서 못찾았다는 얘기
                                val productFilter = bookmarkState.productFilter.forViewModel(viewModel).snapshot()
                                productFilter.bookmarkFilter.categoryGroupsBean = categoryArgs.allCategoryGroupsBean
                                // Resets the filter to all groups and reloads. Returning skips
                                // this response's products and total count.
                                viewModel.updateState(bookmarkState.productFilter, StateReducer(1, productFilter))
                                viewModel.onLoadMore()
                                viewModel.updateState(bookmarkState.currentFirstCategory, MultiActionFunction1(1, categoryArgs))
                                return@collectLatest
                            }
                        }
                        if (categoryGroups.isEmpty()) {
                            clearItems(bookmarkState.firstCategory)
                        } else {
                            val requestCategoryGroup = categoryArgs.categoryGroupsBean
                            val allCategoryGroupsBean = categoryArgs.allCategoryGroupsBean
                            val requestCategoryGroupId = requestCategoryGroup.id
                            val allCategoryGroupsBeanId = allCategoryGroupsBean.id
                            // Selecting all groups needs no fallback. The groups are just
                            // prepended.
                            if (requestCategoryGroupId != allCategoryGroupsBeanId) {
                                val matchedGroup = categoryGroups.firstOrNull { categoryGroup ->
                                    val id = categoryGroup.id
                                    id == requestCategoryGroupId
                                }
                                // The selected group is gone from the response. Prepend the
                                // groups, reset to all groups and reload. Unlike the branch at
                                // 144, this response's products and count are still applied below.
                                if (matchedGroup == null) {
                                    viewModel.prependCategoryGroup(categoryGroups, categoryArgs)
                                    val productFilter = bookmarkState.productFilter.forViewModel(viewModel).snapshot()
                                    productFilter.bookmarkFilter.categoryGroupsBean = allCategoryGroupsBean
                                    viewModel.updateState(bookmarkState.productFilter, StateReducer(1, productFilter))
                                    viewModel.onLoadMore()
                                    viewModel.updateState(bookmarkState.currentFirstCategory) { _ -> categoryArgs.allCategoryGroupsBean }
                                } else {
                                    viewModel.prependCategoryGroup(categoryGroups, categoryArgs)
                                }
                            } else {
                                viewModel.prependCategoryGroup(categoryGroups, categoryArgs)
                            }
                        }
                        if (fetchProducts.isEmpty()) {
                            viewModel.updateList(bookmarkState.products, EmptyStateMapper(2))
                            viewModel.updateList(bookmarkState.recommendProducts, ModeSelector(3))
                            viewModel.currentTab = BookmarkTab.SEARCH
                            // Advertisement info is applied only when the list is empty.
                            data?.getMeta()?.advertisementInfo?.let {
                                viewModel.getSession().getAdvertisementHandler().setAdvertisementInfo(it)
                            }
                        } else {
                            // Replaces rather than appends, since this is a fresh category load.
                            clearItems(bookmarkState.products)
                            addAllItems(bookmarkState.products, fetchProducts)
                            viewModel.onVisibilityChanged(fetchProducts.size >= 30)
                        }
                        // Runs for both the empty and non-empty cases, but not after the early
                        // return.
                        viewModel.updateState(bookmarkState.totalProductCount, FolderNavigation(result, 0))
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(result, null)
                    }
                }
            }
    }
}
