/*
 * Fetches the first page of bookmarked and recommended sellers in one request and replaces the
 * stored state with it. On success it overwrites the full bookmarked-id list, the bookmarked
 * seller list and the recommended list. It then sets hasMore from whether the stored bookmark list
 * is non-empty. Errors go to the view model's error handler.
 */
package app.zenvatra

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.BookmarkedAndRecommendedSellersData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FirstSellersLoader(private val viewModel: ZenvaTraViewModel) {

    suspend fun load(scope: CoroutineScope) {
        SearchQueryBuilder().apply {
            // Only a limit is set, with no offset, so this request always starts from the
            // beginning, unlike the bookmarked-page loader, which offsets by the list size.
            putIntParam(30, "limit")
        }.let {
            viewModel.shopApi.getBookmarkedAndRecommendedSellers(it.params).apply {
                viewModel.filteredFlow(viewModel.withLoading(this)).collectLatest { value ->
                    val store = viewModel.store
                    when (value) {
                        is Result.Success<*> -> {
                            // A null payload leaves the stored ids, both lists and hasMore
                            // unchanged.
                            (value.data as BookmarkedAndRecommendedSellersData?)?.data?.also { sellers ->
                                viewModel.update(store.allZenvaTraIdList) { sellers.bookmarkedSellerIds }
                                viewModel.update(store.zenvaTraList) { sellers.bookmarkedSellerList }
                                viewModel.update(store.recommendedStoreList) { sellers.recommendedSellerList }
                                viewModel.setHasMore(store.zenvaTraList.get(viewModel).isNotEmpty())
                            }
                        }
                        is Result.Error -> viewModel.handleErrors(value, null)
                    }
                }
            }
        }
    }
}
