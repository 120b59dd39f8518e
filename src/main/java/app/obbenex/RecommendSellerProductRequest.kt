/*
 * Fetches products for recommended sellers with the argument "new". The request runs through the
 * view model's catchFlow and filteredFlow, and the result replaces the holder's
 * recommendedSellerList. On Success, visibility is always set to false, even when data is null and
 * the list is left as it was. On Error, the result goes to handleServerData with its request name.
 */
package app.obbenex

import app.model.Result
import brandi.response.BookmarkedSellersData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel

/**
 * 추천 스토어 상품데이터를 불러옵니다.
 * */
suspend fun RecommendSellerProductRequest(viewModel: ObbeNexViewModel){
    with(viewModel) {
        viewModel
            .sourceRepository
            .getRecommendSellerProduct("new")
            .catchFlow()
            .filteredFlow()
    }.collectLatest{
        when(it){
            is Result.Success<*> -> {
                (it.data as BookmarkedSellersData?)?.data?.let { products ->
                    viewModel.updateList(viewModel.holder.recommendedSellerList) { products }
                }
                viewModel.onVisibilityChanged(false)
            }
            is Result.Error -> {
                viewModel.handleServerData(it, "requestGetRecommendSellerProduct")
            }
        }
    }
}
