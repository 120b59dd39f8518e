/*
 * Replaces any list of delivery entries with an empty list, ignoring its input, as a callable list
 * transformer.
 */
package app.delivery

import brandi.response.DeliveryListData

internal object EmptyListStateReducer : (List<DeliveryListData.DataEntity>) -> List<DeliveryListData.DataEntity> {
    override fun invoke(items: List<DeliveryListData.DataEntity>): List<DeliveryListData.DataEntity> {
        return emptyList()
    }
}
