package app.delivery

import brandi.response.DeliveryListData
import brandi.response.ExchangeItem
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

/**
 * Pager screen state holding the selected chip, delivery list and order states, each as a
 * SavedValueState.
 */
data class State(
    val selectedChip: SavedValueState<Int>,
    val deliveryList: SavedValueState<List<DeliveryListData.DataEntity>>,
    val orderStates: SavedValueState<List<ExchangeItem>>,
) : PagerScreenState
