/*
 * Loads the next page of bookmarked sellers and appends it to the held list. fetchPageRange gets
 * the count of items already held as its second argument. A nonempty page is indexed before it is
 * appended. Visibility follows whether this page had items, and errors go to handleServerData.
 */
package app.obbenex

import app.model.Result
import brandi.response.BookmarkedSellersData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel

/**
 * 스크롤을 내려 다음 리스트를 불러오고 싶을때 리스트를 추가합니다.
 */
suspend fun BookmarkSellerNewProductRequest(viewModel: ObbeNexViewModel){
    with(viewModel) {
        viewModel
            .sourceRepository
            .fetchPageRange(
                viewModel.pageSize,
                viewModel
                    .holder
                    .bookmarkedSellerList
                    .value(viewModel)
                    .size
            )
            .catchFlow()
            .filteredFlow()
    }.collectLatest {
        when (it) {
            is Result.Success<*> -> {
                val response = (it.data as BookmarkedSellersData?)?.data
                if (!response.isNullOrEmpty()){
                    ObbeNexViewModel.indexStores(viewModel, response)
                    with(viewModel) { holder.bookmarkedSellerList.addAllItems(response) }
                }
                // An empty or null page passes false even when earlier pages are already held.
                viewModel.onVisibilityChanged(!response.isNullOrEmpty())
            }
            is Result.Error -> {
                viewModel.handleServerData(it, "requestGetBookmarkSellerNewProduct")
            }
        }
    }
}
