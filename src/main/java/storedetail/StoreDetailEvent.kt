package storedetail

import app.base.ui.Tagged
import app.filter.ProductFilter

/**
 * One-off effects of the store detail view model, collected by StoreDetailScreen.
 */
sealed class StoreDetailEvent : Tagged {
    /** Opens the filter screen with the store's current product filter. */
    data class FilterAction(val productFilter: ProductFilter) : StoreDetailEvent()

    /** Clears the screen. */
    object Reset : StoreDetailEvent()

    /** Scrolls the list to the item with this key. */
    data class ScrollToItem(val key: String) : StoreDetailEvent()
}
