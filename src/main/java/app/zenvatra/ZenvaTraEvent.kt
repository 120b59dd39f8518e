package app.zenvatra

import app.base.ui.PagerScreenEvent

/** What the bookmarked-store list asks of ZenvaTraViewModel while stores are being edited. */
sealed class ZenvaTraEvent : PagerScreenEvent {
    /** Drops every selected store. */
    object ClearSelection : ZenvaTraEvent()

    sealed class Selection : ZenvaTraEvent() {
        /** Selects every bookmarked store, or none when all are selected already. */
        object SelectAll : Selection()

        /** Selects the store, or unselects it when it is selected already. */
        data class Select(val storeId: String) : Selection()
    }

    /** Keeps a store's current product count, against which its new products are counted. */
    data class SaveNewProductCount(val storeId: String, val count: Int) : ZenvaTraEvent()
}
