package app.order.request

import androidx.lifecycle.MutableLiveData
import app.tabs.DelegatingTabViewModel
import brandi.response.DeliveryBeans.DataEntity.InfoBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean

class RequestModifyViewModelBase : DelegatingTabViewModel() {

    var selectedOption: InfoBean? = null

    val resultData: MutableLiveData<ShipAddressBean> = MutableLiveData()

    init {
        // Starts hidden; onLoad and onClear add no behaviour of their own.
        isVisible = false
    }

    override fun onLoad() {
    }

    override fun onClear() {
    }
}
