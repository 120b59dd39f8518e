/*
 * Fetches whether reviews are available for a product, using the builder's parameter map as the
 * request. Each latest success is passed to _isReviewAvailable, and errors go to handleError
 * tagged with the operation name.
 */
package app.delivery

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun PurchaseCompletedViewModel.getProductsReviewsIsAvailableCoroutine(
    reviewProductId: String,
    requestParams: SearchQueryBuilder
) {
    repository.getReviewsAvailable(reviewProductId, requestParams.map())
        .filteredFlow()
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    _isReviewAvailable.k(result.data)
                }

                is Result.Error -> handleError(result, "getProductsReviewsIsAvailable")
            }
        }
}
