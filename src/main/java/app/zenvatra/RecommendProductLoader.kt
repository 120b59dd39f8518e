/*
 * Fetches recommended seller products with the fixed argument "best". On a non-null payload it
 * replaces the recommended store list, and errors go to the shared error handler.
 */
package app.zenvatra

import app.model.Result
import brandi.response.BookmarkedSellersData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RecommendProductLoader(private val viewModel: ZenvaTraViewModel) {

    suspend fun load(scope: CoroutineScope) {
        viewModel.shopApi.getRecommendSellerProduct("best").apply {
            viewModel.filteredFlow(viewModel.withLoading(this)).collectLatest { value ->
                when (value) {
                    is Result.Success<*> -> {
                        val response = value.data as BookmarkedSellersData?
                        response?.data?.also { sellers ->
                            viewModel.update(viewModel.store.recommendedStoreList) { sellers }
                        }
                        // This is set to false on every success, even with a null payload, so this
                        // loader never turns further paging on.
                        viewModel.setHasMore(false)
                    }
                    is Result.Error -> viewModel.handleErrors(value, null)
                }
            }
        }
    }
}
