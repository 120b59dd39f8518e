/*
 * Click handler for a store item. On the callback path it passes itemCode to the callback, and
 * does nothing if the callback is null. Otherwise, only for a non-null item, it sets the item's
 * index, then sends an impression event followed by a store-entry event.
 */
package app.compose.lambda2

import app.model.ItemInfo
import app.navigation.StoreEvent

class ItemClickAction(
    val shouldUseCallback: Boolean,
    val callback: Function1<String, Unit>?,
    val itemCode: String,
    val item: ItemInfo?,
    val index: Int,
    label: String,
) : Function0<Unit> {
    override fun invoke() {
        if (shouldUseCallback) {
            callback?.invoke(itemCode)
        } else {
            // Only report the navigation when the item is present
            if (!arrayOf<Any?>(item).contains(null)) {
                val currentItem = item!!
                currentItem.index = index
                StoreEvent.SendStoreImpressionEvent(currentItem, "페이지 이동").sendEvent()
                currentItem.index = index
                StoreEvent.GoToStoreIsNewProductEnterEvent(currentItem).sendEvent()
            }
        }
    }
}
