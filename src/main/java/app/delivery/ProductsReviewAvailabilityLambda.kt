/*
 * Asks the order repository whether a product can be reviewed, and turns the reply into a UI
 * effect. run() builds the request from the product id and the query builder's params, passes it
 * through the view model's filter and collects it with a collector that holds the order fields. An
 * available reply opens the review flow only when the order id, order details and seller are all
 * present. An unavailable or empty reply shows a notice built from the whole result, and an error
 * shows a toast.
 */
package app.delivery

import app.model.Result
import app.listing.query.SearchQueryBuilder
import brandi.response.DeliveryDetailUiState
import brandi.response.ReviewIsAvailableData
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.FlowCollector
import app.model.message

internal class ProductsReviewAvailabilityLambda(
    private val viewModel: DeliveryListViewModel,
    private val productInfo: DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem?,
    private val queryBuilder: SearchQueryBuilder,
    private val orderId: String?,
    private val orderDetailsBean: DeliveryDetailUiState.FieldStyle.FieldColors?,
    private val sellerEntity: BookMarkRoute.Seller?
) {
    /**
     * A null productInfo still issues the request, with a null product id.
     */
    suspend fun run() {
        // Each value is fully handled by emit before the next one is taken, since collect
        // processes emissions in sequence.
        viewModel.filteredFlow(
            viewModel.orderRepository.getProductsReviewsIsAvailable(productInfo?.productId, queryBuilder.params)
        ).collect(
            ReviewAvailabilityCollector(
                orderId, orderDetailsBean, sellerEntity, viewModel, productInfo
            )
        )
    }

    class ReviewAvailabilityCollector(
        private val orderId: String?,
        private val orderDetailsBean: DeliveryDetailUiState.FieldStyle.FieldColors?,
        private val sellerEntity: BookMarkRoute.Seller?,
        private val viewModel: DeliveryListViewModel,
        private val productInfo: DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem?
    ) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Success<*> -> {
                    val data = (value.data as ReviewIsAvailableData?)?.data
                    // Null data counts as unavailable and takes the else branch, just as
                    // isAvailable being false does.
                    if (data != null && data.isAvailable) {
                        // The review page is only opened when all three values are present.
                        if (!arrayOf(orderId, orderDetailsBean, sellerEntity).contains(null)) {
                            // The check above has excluded null from all three values, so these
                            // assertions hold. productInfo alone may still be null here.
                            val id = orderId!!
                            val bean = orderDetailsBean!!
                            val seller = sellerEntity!!
                            viewModel.sendEffectDeferred { OrderEvent.ButtonEvent.ReviewDelegate(productInfo, seller, bean, id) }
                        }
                    } else {
                        // The whole Success result is passed to the effect, not just its unwrapped
                        // data.
                        viewModel.sendEffectDeferred { OrderEvent.ShowReviewUnavailable(value) }
                    }
                }
                is Result.Error -> {
                    // Errors skip the deferred path and show their message as a toast straight
                    // away.
                    viewModel.sendEffect(OrderEvent.ShowToast(value.message))
                }
            }
        }
    }
}
