package app.obbenex

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel

/**
 * 북마크 스토어 리스트, 추천 스토어 리스트를 불러옵니다.
 */
suspend fun BookmarkSellerNewProductFirstRequest(viewModel: ObbeNexViewModel){

    with(viewModel) {
        viewModel
            .sourceRepository
            .getBookmarkSellerNewProductFirst(
                viewModel.pageSize,
            )
            .catchFlow()
            .filteredFlow()
    }.collectLatest {
        val holder = viewModel.holder
        when (it) {
            is Result.Success -> {
                // A null payload replaces neither list.
                it.data?.data?.let { sellers ->
                    val products = sellers.bookmarkedSellerList
                    // bookmarkedSellerList is filled from sellers.data and recommendedSellerList
                    // from sellers.state. The products indexed come from
                    // sellers.bookmarkedSellerList.
                    viewModel.updateList(holder.bookmarkedSellerList) { sellers.data }
                    viewModel.updateList(holder.recommendedSellerList) { sellers.state }
                    if (!products.isNullOrEmpty()) {
                        viewModel.indexProducts(
                            products
                        )
                    }
                }
                // Read back from the holder, so a null payload reports on the list left from
                // before.
                viewModel.onVisibilityChanged(
                    !holder.bookmarkedSellerList.valueOf(viewModel)
                        .isEmpty()
                )
            }
            is Result.Error -> {
                viewModel.handleServerData(it, "requestGetBookmarkSellerNewProductIsFirst")
            }
        }
    }

}
