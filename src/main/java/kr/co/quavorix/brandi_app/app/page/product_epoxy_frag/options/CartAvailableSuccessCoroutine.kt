package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import brandi.response.CartIsAvailableData

// 장바구니 담기 가능 여부 이벤트 전송
suspend fun ProductOptionViewModel.cartAvailableSuccess(meta: CartIsAvailableData.DataEntity){
    // This emits the given meta directly, with no availability request.
    eventChannel.send(ProductOptionViewModel.ReviewEvent.StoreSaveEvent(meta))
}
