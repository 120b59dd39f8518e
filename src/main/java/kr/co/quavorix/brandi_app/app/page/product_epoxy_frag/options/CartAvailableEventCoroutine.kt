/*
 * Runs the same cart-availability query as requestCartIsAvailable and forwards each successful
 * detail through eventChannel as a StoreSaveEvent.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import app.listing.query.SearchQueryBuilder

// 장바구니 담기 가능 여부 조회
suspend fun ProductOptionViewModel.requestCartIsAvailableEvent(query: SearchQueryBuilder){
    deliveryApi.filter(query.params)
        .filteredFlow()
        .handleFlowErrors(this)
        .collectLatest {
            when(it){
                is Result.Success->{
                    val data = it.data
                    // A success with null data or null detail sends nothing.
                    data?.data?.let {detail->eventChannel.send(ProductOptionViewModel.ReviewEvent.StoreSaveEvent(detail))} }
                is Result.Error->{ showError(it,"requestCartIsAvailable") }
            }
        }
}
