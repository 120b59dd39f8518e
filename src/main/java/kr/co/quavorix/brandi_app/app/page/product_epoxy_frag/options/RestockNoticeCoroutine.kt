/*
 * Sends the item together with the apply flag as a single pair through eventChannel, for the UI to
 * act on.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import brandi.response.BookMarkRoute

// 재입고 알림 다이얼로그 이벤트 전송
suspend fun ProductOptionViewModel.restockNotice(count: BookMarkRoute.OrderModelGroup.OrderItemData, apply:Boolean){
    eventChannel.send(ProductOptionViewModel.ReviewEvent.ProductCountDeleteEvent(Pair(count,apply)))
}
