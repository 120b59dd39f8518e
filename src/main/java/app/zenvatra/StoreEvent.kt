/*
 * Events the screen's view model receives: edit events cover finishing, cancelling, selecting and
 * moving stores, alongside Reset and saving a product count per id.
 */
package app.zenvatra

import app.base.ui.PagerScreenEvent

sealed class StoreEvent : PagerScreenEvent {

  sealed class EditEvent : StoreEvent() {
    object EditDone : EditEvent()
    data class MovedStore(val movedStoreId: String) : EditEvent()

    /**
     * Carries both ids of a drag step, as produced by StoreChangeHandler.
     */
    data class MovingStore(val fromId: String, val toId: String) : EditEvent()
    object EditCancel : EditEvent()
    data class SelectStore(val storeId: String) : EditEvent()
  }

  object Reset : StoreEvent()

  data class SaveProductCount(val id: String, val count: Int) : StoreEvent()
}
