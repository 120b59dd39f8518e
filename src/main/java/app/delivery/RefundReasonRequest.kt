/*
 * Loads the refund reason list for fieldStyle and acts on the outcome. Three specific error codes
 * go to showOrderErrorMessage, and any other error emits RefundReasonRequestFailed. A success with
 * a non-empty list emits an ExchangeRefund page event that carries entity, sellerEntity and the
 * list.
 */
package app.delivery

import app.model.Result
import app.base.ui.filteredFlow
import brandi.response.DeliveryDetailUiState
import brandi.response.BookMarkRoute
import brandi.response.RefundReasonListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun RefundReasonRequest(
    viewModel: DeliveryListViewModel,
    fieldStyle: String,
    entity: DeliveryDetailUiState.FieldStyle.FieldColors,
    sellerEntity: BookMarkRoute.Seller
) = viewModel.catchFlow(
    (viewModel.orderService
        .fetchRelatedItems(fieldStyle) as Flow<Result<RefundReasonListResponse?>>)
        .filteredFlow(viewModel)
)
    .collectLatest { result ->
        when (result) {
            is Result.Error -> when (result.code) {
                // These order error codes get their own message
                "7073", "7074", "7063" -> viewModel.showOrderErrorMessage(result.code)
                else -> viewModel.emitEffect {
                    OrderEvent.FailEvent.RefundReasonRequestFailed
                }
            }
            is Result.Success -> {
                // A null response, a null list or an empty list emits nothing, so the caller gets
                // no event in those cases.
                result.data?.dataList?.let { dataList ->
                    if (dataList.isNotEmpty()) {
                        viewModel.emitEffect {
                            OrderEvent.PageEvent.ExchangeRefund(
                                entity,
                                sellerEntity,
                                dataList
                            )
                        }
                    }
                }
            }
        }
    }
