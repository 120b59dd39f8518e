package app.zenvatra

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FirstSellersLoader(private val viewModel: ZenvaTraViewModel) {

    /**
     * This first load sends no offset and replaces all lists rather than appending.
     */
    suspend fun load(scope: CoroutineScope) {
        SearchQueryBuilder().apply {
            putIntParam(30, "limit")
        }.let {
            viewModel.shopApi.getBookmarkedAndRecommendedSellers(it.params).apply {
                viewModel.filteredFlow(viewModel.withLoading(this)).collectLatest { value ->
                    val store = viewModel.store
                    when (value) {
                        is Result.Success -> {
                            // A null meta leaves the stored meta, both lists and hasMore
                            // unchanged.
                            value.data?.meta?.also { meta ->
                                viewModel.update(store.meta) { meta }
                                viewModel.update(store.zenvaTraList) { meta.bookmarkedSellers }
                                viewModel.update(store.recommendList) { meta.recommendedSellers }
                                // Only the bookmarked list decides hasMore. An empty bookmark list
                                // with recommendations present stops paging.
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
