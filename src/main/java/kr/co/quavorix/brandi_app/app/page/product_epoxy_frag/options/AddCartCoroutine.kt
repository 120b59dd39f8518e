/*
 * Sends a cart-add request built from the given body and handles each result the flow emits. On
 * success it tracks same-day-delivery items, publishes the returned cart count through
 * eventChannel, sends one cartadd analytics event per cart item with the brand id and name, and
 * then reloads cart benefits. An error is passed to showError and nothing else happens.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import app.model.Result
import analytics.event.AnalyticsEvent
import analytics.event.EventBatch
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import app.inapp.BluxSdk
import brandi.tracking.EventTracker

suspend fun ProductOptionViewModel.requestAddCart(body: CartBodyList){

    deliveryApi.send(body)
        .filteredFlow()
        .handleFlowErrors(this)
        .collectLatest {
            // A success without data or without a cart ends handling of this emission early, but
            // only after the same-day-delivery tracking has already run.
            val cartCount = when(it){
                is Result.Success->{
                    // 당일배송 상품 장바구니 담기 기록
                    body.carts.forEach{ items->
                        if(items.is_today_delivery) cartTracker().track(items.product_id.orEmpty(), isTodayDelivery = true, isAddCartEvent = true)
                    }
                    val data = it.data ?: return@collectLatest
                    data.cart ?: return@collectLatest
                }
                is Result.Error->{ showError(it,"requestAddCart"); return@collectLatest }
            }
            eventChannel.send(ProductOptionViewModel.ReviewEvent.ReviewLikeEvent(cartCount))
            with(paybackRepository()){
                cartCount.count
            }
            with(paybackRepository()){
                selectedOptions.forEach { group->
                    countAndPrice(group).second.toInt()
                }
            }

            // Analytics events are sent only while the application instance exists.
            if (RootApplication.instance != null) {

                // parentId is preferred over product_id, and an item with neither gets no
                // analytics event.
                body.carts.forEach { cartItem ->

                    val itemId = cartItem.parentId
                        ?: cartItem.product_id
                        ?: ""

                    if (itemId.isNotEmpty()) {

                        EventTracker()

                        val brandId = brandInfo?.brandId ?: ""
                        val brandName = brandInfo?.brandName ?: ""

                        Log.d(
                            "BrandiBlux",
                            "\uD83D\uDD35 [cartAdd] itemId=$itemId, brandId=$brandId, brandName=$brandName"
                        )

                        // Each item goes out in its own batch holding a single event, with the
                        // brand fields attached as custom properties.
                        val properties = mapOf("brand_id" to brandId, "brand_name" to brandName)
                        val batch = EventBatch()
                        val event = AnalyticsEvent("cartadd")
                        event.properties.itemId = itemId
                        event.customProperties = properties
                        batch.events.add(event)
                        BluxSdk.sendEvents(batch)

                    }
                }
            }
            // The reload runs in viewModelScope rather than inside the collector, so a newer
            // emission cancelling this block does not cancel the benefit reload.
            viewModelScope.launch {
                reloadCartBenefits()
            }
        }
}
