package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import api2.DeliveryApi
import app.model.Result
import brandi.response.AlarmCountResponse
import brandi.response.CartCountData
import kotlinx.coroutines.flow.Flow
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList

// 장바구니 담기 (POST cart): DeliveryApi.postCart 는 결과 타입을 감춘 Flow 를 돌려준다; 응답은 장바구니 수
@Suppress("UNCHECKED_CAST")
fun DeliveryApi.send(body: CartBodyList): Flow<Result<AlarmCountResponse?>> =
    postCart(body) as Flow<Result<AlarmCountResponse?>>

// 담기 응답의 장바구니 수: 시트가 ReviewLikeEvent 로 받는 수 (나머지 수는 0)
val AlarmCountResponse.cart: CartCountData.DataEntity?
    get() = data?.let { CartCountData.DataEntity(count = it.cartCount) }
