/*
 * Asks the repository whether reviews can be written for the requested products and, when the
 * answer holds data, posts that data paired with the write item to the view model's
 * selectedReview. fetch builds the request from the key and the builder's params, passes the flow
 * through filteredFlow and the view model's catchFlow, and hands each emission to the nested
 * collector, which separates successes from errors.
 */
package app.page.review

import app.listing.query.SearchQueryBuilder
import app.base.ui.filteredFlow
import app.model.Result
import brandi.response.ReviewIsAvailableData
import brandi.response.ReviewWriteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.base.ui.BaseViewModel

class ProductsReviewsAvailableFetch(
    private val viewModel: WritableReviewViewModel,
    private val requestKey: String,
    private val requestParams: SearchQueryBuilder,
    private val writeItem: ReviewWriteData
) {
    suspend fun fetch() {
        viewModel.repository.getProductsReviewsIsAvailable(
            requestKey,
            requestParams.params
        )
            .filteredFlow(viewModel)
            .onStartEndLoading(viewModel)
            .collect(ProductsReviewsAvailableCollector<Result<*>>(viewModel, writeItem))
    }

    class ProductsReviewsAvailableCollector<T>(
        private val viewModel: WritableReviewViewModel,
        private val writeItem: ReviewWriteData

    ) : FlowCollector<T> {
        /**
         * Emissions that are neither Result.Success nor Result.Error are ignored, and a success
         * with null data or null inner data posts nothing.
         */
        override suspend fun emit(value: T) {
            when (value) {
                is Result.Success<*> -> {
                    value.data?.let {
                        // The cast assumes the repository call yields ReviewIsAvailableData on
                        // success.
                        it as ReviewIsAvailableData
                        it.data?.let {
                            viewModel.selectedReview.postValue(Pair(it, writeItem))
                        }
                    }
                }
                is Result.Error -> {
                    // The string tells handleServerData which call failed.
                    viewModel.handleServerData(value, "getProductsReviewsIsAvailable")
                }
            }
        }
    }
}

/** Shows the view model's loading while this flow runs and hides it when the flow ends. */
private fun <T> Flow<T>.onStartEndLoading(viewModel: BaseViewModel): Flow<T> = viewModel.catchFlow(this)
