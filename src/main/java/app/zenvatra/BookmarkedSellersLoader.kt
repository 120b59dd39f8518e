/*
 * Loads the next page of bookmarked sellers and appends it to the stored seller list. The offset
 * comes from the current list size, so each call continues after what is already held. Results
 * pass through the view model's loading and filtering wrappers, and the page's content decides
 * whether more pages remain.
 */
package app.zenvatra

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.BookmarkedSellersData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BookmarkedSellersLoader(private val viewModel: ZenvaTraViewModel) {

    suspend fun load(scope: CoroutineScope) {
        SearchQueryBuilder().apply {
            putIntParam(30, "limit")
            // The offset equals the number of sellers already held, so after one full page of 30
            // the next request starts at item 30.
            offset = viewModel.store.zenvaTraList.get(viewModel).size
        }.let {
            viewModel.shopApi.getBookmarkedSellers(it.params).apply {
                viewModel.filteredFlow(viewModel.withLoading(this)).collectLatest { value ->
                    when (value) {
                        is Result.Success<*> -> {
                            val response = value.data as BookmarkedSellersData?
                            response?.data?.takeIf { it.isNotEmpty() }?.let {
                                viewModel.appendItems(viewModel.store.zenvaTraList, it)
                            }
                            // Any non-empty page keeps paging on, and a null or empty page sets
                            // hasMore to false.
                            viewModel.setHasMore(!response?.data.isNullOrEmpty())
                        }
                        is Result.Error -> viewModel.handleErrors(value, null)
                    }
                }
            }
        }
    }
}
