/*
 * Collects the latest review metadata result for a delivery on the list view model. A success
 * triggers getPaybackComponent and reads the review payload, and errors are ignored.
 */
package app.delivery

import app.model.Result
import brandi.response.ReviewMetaData
import kotlinx.coroutines.flow.collectLatest

suspend fun DeliveryListViewModel.getReviewMetaDataCoroutine(deliveryId: String) {
    orderRepository.reviewMetaData(deliveryId)
        .filteredFlow()
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    getPaybackComponent()
                    val reviewMetaData: ReviewMetaData? = result.data
                    val reviewBean = reviewMetaData?.data
                }

                is Result.Error -> {}
            }
        }
}
