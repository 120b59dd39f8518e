/*
 * Groups the four saved values that the refund detail page reads: order data, refund data, request
 * type and button visibility. Each one is nullable, and the list builder drops the matching items
 * when a value is null.
 */
package app.refund

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundDetailData

data class RefundDetailState(
    val orderDetailData: SavedValueState<DeliveryDetailUiState.FieldStyle.FieldColors?>,
    val refundDetailData: SavedValueState<RefundDetailData?>,
    val refundRequestType: SavedValueState<RefundRequestType?>,
    val isVisibleRequestButton: SavedValueState<Boolean?>,
) : PagerScreenState
