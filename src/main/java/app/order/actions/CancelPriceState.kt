package app.order.actions

import app.tabs.TabViewModel
import brandi.response.OrderCancelResponse

/**
 * Shares the onStart and onStop no-ops of its parent.
 */
class CancelPriceState: TabViewModel(){

    init {
        // Clears the flag when the object is created, so it reads false until something sets it.
        setFlag(false)
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    var orderDetail: OrderCancelResponse.DataBean? = null
    var cancelReason: String? = null


}
