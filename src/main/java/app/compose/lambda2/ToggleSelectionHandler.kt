/*
 * Selection-change callback that first stores the new value in selectedState. Then, only when the
 * selection turns on and the item is non-null, it sets the item's index and sends a store
 * impression event.
 */
package app.compose.lambda2

import androidx.compose.runtime.MutableState
import app.model.ItemInfo
import app.navigation.StoreEvent

class ToggleSelectionHandler(
    val selectedState: MutableState<Boolean>,
    val item: ItemInfo?,
    val index: Int,
    label: String,
) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        selectedState.value = selected
        if (selected) {
            // Only report the impression when the item is present
            if (!arrayOf<Any?>(item).contains(null)) {
                val currentItem = item!!
                currentItem.index = index
                StoreEvent.SendStoreImpressionEvent(currentItem, "노출").sendEvent()
            }
        }
    }
}
