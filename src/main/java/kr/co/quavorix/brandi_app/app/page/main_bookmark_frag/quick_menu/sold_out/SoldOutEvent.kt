/*
 * Events for the sold-out tab; ProductList carries a loaded list that SoldOutViewModel.onEvent
 * writes into the list state.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out

import brandi.response.ProductListData
import app.base.ui.PagerScreenEvent

sealed class SoldOutEvent : PagerScreenEvent {
    sealed class Event : SoldOutEvent() {
        data class ProductList(val productList: List<ProductListData.ProductDataBean>) : Event()
    }
}
