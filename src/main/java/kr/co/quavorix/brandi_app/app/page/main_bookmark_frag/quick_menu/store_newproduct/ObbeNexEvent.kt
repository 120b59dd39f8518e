/*
 * Events for the new-product store pager; the one request carries a seller id to look up.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct

import app.base.ui.PagerScreenEvent

// 새상품 매장
sealed class ObbeNexEvent : PagerScreenEvent {

    sealed class Request : ObbeNexEvent() {
        data class RequestSellerEntity(val sellerId : String) : Request()

    }
}
