/*
 * Trash screen events: clear all items, or clear one product by its string id.
 */
package app.product.compose

import app.base.ui.PagerScreenEvent

sealed class TrashEvent : PagerScreenEvent {
    sealed class TrashItemEvent : TrashEvent() {
        object ClearAllTrash : TrashItemEvent()
        data class ClearTrash(val productId: String) : TrashItemEvent()
    }
}
