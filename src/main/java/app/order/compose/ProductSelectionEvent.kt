/*
 * Selection events for the product pager screen: toggle one product id's selection, set the
 * all-checkbox state, or clear the selection.
 */
package app.order.compose

import app.base.ui.PagerScreenEvent

sealed class ProductSelectionEvent: PagerScreenEvent {
    // 선택 관련 이벤트
    sealed class SelectionEvent: ProductSelectionEvent() {
        data class SelectedProductSet(val productId: String, val isSelected: Boolean) : SelectionEvent()
        data class AllCheckbox(val isSelected: Boolean) : SelectionEvent()
        object ClearSelection : SelectionEvent()
    }
}
