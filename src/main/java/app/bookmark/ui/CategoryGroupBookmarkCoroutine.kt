/*
 * Loads a folder's bookmarked products together with its category groups and reconciles the
 * selected category with what the server returned. Each success first checks the requested
 * category group. When it is missing, the filter falls back to the all-groups entry and another
 * load is triggered. Otherwise the category row is refreshed, the product list replaced and the
 * total count stored. Errors go to the server-data handler.
 */
package app.bookmark.ui

import bookmarklist.BookmarkTab
import app.model.Result
import brandi.response.ProductBookMarkListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

class CategoryGroupBookmarkCoroutine(
    private val isFirst: Boolean,
    private val viewModel: FolderDetailViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // The later-load branch builds a map with only these two keys, so the category-group-id
        // lookup below finds an id only when the built params supply one.
        val params = if (isFirst) {
            FolderDetailViewModel.buildRequestParams(viewModel).apply {
                put("is-first", "true")
                put("embed", "category-groups")
            }
        } else {
            HashMap<String, String>().apply {
                put("is-first", "false")
                put("embed", "category-groups")
            }
        }
        // Both the product filter and its bookmark filter must be non-null, or this throws before
        // the request flow is built.
        val categoryArgs = viewModel.stateFlows.productFilter.get(viewModel)!!.bookmarkFilter!!

        viewModel.bookmarkRepository.getBookmarkProducts(viewModel.folderInfo.folderId, params)
            .let { viewModel.catchFlow(it) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { result ->

                val bookmarkState = viewModel.stateFlows
                when (result) {
                    is Result.Success -> {
                        val data = result.data as ProductBookMarkListData?
                        val fetchProducts = data?.data?.products ?: emptyList()
                        val categoryGroups = data?.data?.category_groups ?: emptyList()

                        var matchedCategoryGroup: ProductBookMarkListData.DataBean.CategoryGroupsBean? = null
                        // A value of "5" is parsed with toInt and compared with each group id. A
                        // non-numeric value throws NumberFormatException.
                        val categoryGroupId = params["category-group-id"]
                        if (categoryGroupId != null) {
                            matchedCategoryGroup = categoryGroups.firstOrNull { categoryGroup -> categoryGroup.id == categoryGroupId.toInt() }
                            if (matchedCategoryGroup == null) { // 리스트에서 못찾았다는 얘기
                                // The filter is deep-copied, switched to the all-groups entry and
                                // written back before onLoadMore, so that call runs with the reset
                                // filter already in state. The rest of this emission is skipped.
                                val productFilter = bookmarkState.productFilter.get(viewModel)!!.deepCopy()
                                productFilter.bookmarkFilter!!.categoryGroupsBean = categoryArgs.allCategoryGroupsBean
                                viewModel.updateState(bookmarkState.productFilter) { _ -> productFilter }
                                viewModel.onLoadMore()
                                viewModel.updateState(bookmarkState.currentFirstCategory) { _ -> categoryArgs.allCategoryGroupsBean }
                                return@collectLatest
                            }
                        }
                        // With no groups returned, the first-category list is cleared. Otherwise
                        // every branch below prepends the groups.
                        if (categoryGroups.isEmpty()) {
                            with(viewModel) { bookmarkState.firstCategory.clearItems() }
                        } else {
                            val requestCategoryGroup = categoryArgs.categoryGroupsBean
                            val allCategoryGroupsBean = categoryArgs.allCategoryGroupsBean
                            val requestCategoryGroupId = requestCategoryGroup.id
                            val allCategoryGroupsBeanId = allCategoryGroupsBean.id
                            // A specific selection that is absent from the returned groups gets
                            // the same reset to all groups, applied after the prepend.
                            if (requestCategoryGroupId != allCategoryGroupsBeanId) {
                                val matchedGroup = categoryGroups.firstOrNull { categoryGroup ->
                                    val id = categoryGroup.id
                                    id == requestCategoryGroupId
                                }
                                if (matchedGroup == null) {
                                    viewModel.prependCategoryGroup(categoryGroups, categoryArgs)
                                    val productFilter = bookmarkState.productFilter.get(viewModel)!!.deepCopy()
                                    productFilter.bookmarkFilter!!.categoryGroupsBean = allCategoryGroupsBean
                                    viewModel.updateState(bookmarkState.productFilter) { _ -> productFilter }
                                    viewModel.onLoadMore()
                                    viewModel.updateState(bookmarkState.currentFirstCategory) { _ -> categoryArgs.allCategoryGroupsBean }
                                } else {
                                    viewModel.prependCategoryGroup(categoryGroups, categoryArgs)
                                }
                            } else {
                                viewModel.prependCategoryGroup(categoryGroups, categoryArgs)
                            }
                        }
                        // An empty result clears both product lists, switches to the search tab
                        // and saves any ad settings from the response meta. Otherwise the list is
                        // replaced rather than appended.
                        if (fetchProducts.isEmpty()) {
                            viewModel.updateList(bookmarkState.products) { _ -> emptyList() }
                            viewModel.updateList(bookmarkState.recommendProducts) { _ -> emptyList() }
                            viewModel.currentTab = BookmarkTab.SEARCH
                            data?.meta?.advertisementInfo?.let {
                                viewModel.getSession().daos.appPreferences.saveAdSettings(it)
                            }
                        } else {
                            with(viewModel) { bookmarkState.products.clearItems() }
                            with(viewModel) { bookmarkState.products.addAllItems(fetchProducts) }
                            viewModel.onVisibilityChanged(fetchProducts.size >= 30)
                        }
                        // A missing count is stored as 0.
                        viewModel.updateState(bookmarkState.totalProductCount) { _ -> data?.data?.productCount ?: 0 }
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(result, null)
                    }
                }
            }
    }
}
