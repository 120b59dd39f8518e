/*
 * Fetches up to 10 review-ranked products similar to query and publishes them to the home screen.
 * run builds the parameters and collects the data source's flow; the collector turns each result
 * into SimilarProductData, writes it into screen state, then sends it as an effect.
 */
package app.home

import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.notice.TaskThunk
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.ProductListData

internal class SimilarProductsCoroutine(
    private val viewModel: HomeComposeViewModel,
    private val query: String
) {

    suspend fun run() {
        val queryBuilder = SearchQueryBuilder().apply {
            this.putIntParam(10, "limit")
            this.putParam("rank-type", "review")
        }

        viewModel.filteredFlow(
            viewModel.homeDataSource.getSimilarProducts(
                query,
                queryBuilder.params
            )
        ).collect(
            SimilarProductsCollector(query, viewModel)
        )
    }

    private class SimilarProductsCollector(
        private val query: String,
        private val viewModel: HomeComposeViewModel
    ) : FlowCollector<Result<ProductListData>> {

        override suspend fun emit(value: Result<ProductListData>) {
            handleSimilarProducts(value)
        }

        private suspend fun handleSimilarProducts(result: Result<ProductListData>) {
            val data = when (result) {
                is Result.Success -> {
                    val responseData = result.data?.data
                    SimilarProductData(query, responseData)
                }
                is Result.Error -> {
                    // On error an empty id and null list replace any earlier similar-product
                    // state.
                    SimilarProductData("", null)
                }
            }

            viewModel.updateState(
                viewModel.screenState.similarProduct,
                SendStateReducer(data)
            )

            // State is written first; the TaskThunk effect carrying the same data follows only
            // after this 300 ms delay.
            delay(300L)
            viewModel.sendEffect(TaskThunk(1, data))
        }
    }
}
