package app.obbenex

import androidx.compose.runtime.MutableState
import app.mapper.toTitleModel
import app.navigation.StoreEvent
import brandi.response.BookMarkRoute.Seller

/**
 * A store title row's visibility (as the store info rows report theirs): the shown flag follows
 * it, and each time the row comes into view the store's impression is sent with the row's
 * position and label.
 */
class StoreTitleVisibleAction(
    private val index: Int,
    private val label: String,
    private val seller: Seller,
    private val shown: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        shown.value = visible
        if (visible) {
            val model = seller.toTitleModel()
            model.index = index
            model.label = label
            StoreEvent.SendStoreImpressionEvent(model, "노출").sendEvent()
        }
    }
}
