/*
 * Loads the first page of bookmarked sellers together with recommended sellers and stores both
 * lists in the view model's holder. The fetchPaged flow goes through the view model's catchFlow
 * and filteredFlow, and collectLatest handles each emitted Result, so a newer emission cancels
 * handling of an older one. On Success both lists are replaced, a nonempty bookmarked list is
 * passed to ObbeNexViewModel.indexStores, and visibility is set. On Error the result goes to
 * handleServerData.
 */
package app.obbenex

import app.model.Result
import brandi.response.BookmarkedAndRecommendedSellersData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel

/**
 * 북마크 스토어 리스트, 추천 스토어 리스트를 불러옵니다.
 */
suspend fun BookmarkSellerNewProductFirstRequest(viewModel: ObbeNexViewModel){

    with(viewModel) {
        viewModel
            .sourceRepository
            .fetchPaged(
                viewModel.pageSize,
            )
            .catchFlow()
            .filteredFlow()
    }.collectLatest {
        val holder = viewModel.holder
        when (it) {
            is Result.Success<*> -> {
                (it.data as BookmarkedAndRecommendedSellersData?)?.data?.let { sellers ->
                    val products = sellers.bookmarkedSellerList
                    // Both lists are replaced, and the bookmarked sellers are indexed.
                    viewModel.updateList(holder.bookmarkedSellerList) { sellers.bookmarkedSellerList }
                    viewModel.updateList(holder.recommendedSellerList) { sellers.recommendedSellerList }
                    if (!products.isNullOrEmpty()) {
                        ObbeNexViewModel.indexStores(
                            viewModel,
                            products
                        )
                    }
                }
                // Reads the held list after the update, so when data is null visibility follows
                // whatever bookmarked list was already held.
                viewModel.onVisibilityChanged(
                    !holder.bookmarkedSellerList.value(viewModel)
                        .isEmpty()
                )
            }
            is Result.Error -> {
                viewModel.handleServerData(it, "requestGetBookmarkSellerNewProductIsFirst")
            }
        }
    }

}
