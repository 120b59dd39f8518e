/*
 * Publishes a cart-count event built from the count currently held in cartStore, with no network
 * request.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import brandi.response.AlarmCountResponse

// 저장된 장바구니 수로 이벤트 전송
suspend fun ProductOptionViewModel.requestAddCartEvent(){
    eventState.send(ProductOptionViewModel.ReviewEvent.ReviewLikeEvent(AlarmCountResponse.CartCountData(cartStore.cartState.count.current(),126)))
}
