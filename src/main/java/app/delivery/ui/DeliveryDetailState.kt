package app.delivery.ui

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.DeliveryDetailUiState

/**
 * Order detail screen state: the loaded detail (null until it arrives) and the fold flags of the
 * product-info and customer sections.
 */
data class DeliveryDetailState(
    val deliveryDetailData: SavedValueState<DeliveryDetailUiState?>,
    val isUnFoldedProductInfoHeader: SavedValueState<Boolean>,
    val isUnFoldedCustomerHeader: SavedValueState<Boolean>,
) : PagerScreenState
