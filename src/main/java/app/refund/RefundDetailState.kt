package app.refund

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.OrderDetailResponse
import brandi.response.RefundDetailData

/**
 * All four values are nullable, so every reader has to handle a value that is absent.
 */
data class RefundDetailState(
    val orderDetailData: SavedValueState<OrderDetailResponse.Data.OrderDetail?>,
    val refundDetailData: SavedValueState<RefundDetailData?>,
    val refundRequestType: SavedValueState<RefundRequestType?>,
    val isVisibleRequestButton: SavedValueState<Boolean?>,
) : PagerScreenState
