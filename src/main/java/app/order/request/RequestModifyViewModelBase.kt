package app.order.request

import androidx.lifecycle.MutableLiveData
import app.tabs.TabViewModel
import brandi.response.DeliveryBeans.DataEntity.InfoBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean

class RequestModifyViewModelBase : TabViewModel() {

    var selectedOption: InfoBean? = null

    val resultData: MutableLiveData<ShipAddressBean> = MutableLiveData()

    init {
        // Starts hidden; onLoad and onClear add no behaviour of their own.
        visible = false
    }

    override fun onLoad() {
    }

    override fun onClear() {
    }
}
