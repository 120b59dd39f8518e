/*
 * Fetches one seller's metadata and writes the returned bookmark flag into the holder's bookmarked
 * and recommended seller lists. The flow is filtered through filteredFlow and collected with
 * collectLatest, so a newer emission cancels unfinished handling of an older one.
 */
package app.obbenex

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.BookMarkRoute.Seller
import brandi.response.SellerMetaData

/**
 * Because collection suspends the caller until the flow completes, a caller that needs to continue
 * right away must launch this call separately.
 */
suspend fun ObbeNexViewModel.requestGetSellerMeta(sellerId: String) {
    @Suppress("UNCHECKED_CAST")
    (sourceRepository.getSellerMeta(sellerId) as Flow<Result<SellerMetaData?>>)
        .filteredFlow()
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    // Both the result payload and its inner data may be null. Either null, like an
                    // error result, skips that emission and leaves both lists unchanged.
                    val response = result.data ?: return@collectLatest
                    val data = response.data ?: return@collectLatest
                    val isScrapSeller = data.isBookmark

                    // Every item whose id equals sellerId is flagged, not just the first. The same
                    // happens in both seller lists.
                    val flag: (List<Seller>) -> List<Seller> = { sellers ->
                        sellers.map { seller -> if (seller.id == sellerId) seller.copy(isBookmark = isScrapSeller) else seller }
                    }
                    // The same mapping goes to both lists, so a seller that appears in both
                    // receives the same bookmark value.
                    updateList(holder.bookmarkedSellerList, flag)
                    updateList(holder.recommendedSellerList, flag)
                }
                is Result.Error -> Unit
            }
        }
}
