package app.order.request

import androidx.lifecycle.t0_2
import app.tabs.TabViewModel
import brandi.response.DeliveryBeans.DataEntity.InfoBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean

class RequestModifyViewModelBase : TabViewModel() {

    var selectedOption: InfoBean? = null

    val resultData: t0_2<ShipAddressBean> = t0_2()

    init {
        // Starts hidden; onViewShown and onViewHidden add no behaviour of their own.
        visible = false
    }

    override fun onViewShown() {
    }

    override fun onViewHidden() {
    }
}
