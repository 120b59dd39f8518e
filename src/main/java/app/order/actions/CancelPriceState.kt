package app.order.actions

import app.tabs.DelegatingTabViewModel
import brandi.response.OrderCancelResponse

/**
 * Shares the onClear and onLoad no-ops of its parent.
 */
class CancelPriceState: DelegatingTabViewModel(){

    init {
        // Clears the flag when the object is created, so it reads false until something sets it.
        isVisible = false
    }

    override fun onClear() {

    }

    override fun onLoad() {

    }

    var orderDetail: OrderCancelResponse.DataBean? = null
    var cancelReason: String? = null


}
