/*
 * Keeps the delivery-request editing state in LiveData: the current ship address, a selected
 * address, the option info and a progress flag. Each update deep-copies the incoming address
 * before changing it, so observers get a new object instead of an edited shared one. Set
 * modifyMode before calling applyAddressMode, because it decides where directInput is written.
 */
package kr.co.quavorix.brandi_app.app.page.order_request_frag

import androidx.lifecycle.MutableLiveData
import api2.DeliveryApi
import app.tabs.TabViewModel
import brandi.response.DeliveryBeans
import response.HaruRequestInfo
import util.DeepCopier

open class DeliveryRequestViewModel(
    val repository : DeliveryApi
) : TabViewModel() {

    override fun onLoad() {

    }

    override fun onClear() {

    }

    val shipAddressLiveData = MutableLiveData<DeliveryBeans.DataEntity.ShipAddressBean>()

    val selectedShipAddress = MutableLiveData<DeliveryBeans.DataEntity.ShipAddressBean>()

    val infoLiveData = MutableLiveData<DeliveryBeans.DataEntity.InfoBean>()

    var modifyMode : RequestModifyFragment.DeliveryRequestType? = null

    val progressVisible = MutableLiveData<Boolean>(false)

    init {
        isVisible = false
    }

    fun updateShipAddress(shipAddress: DeliveryBeans.DataEntity.ShipAddressBean?) {
        // Code "5" keeps its own sInDetail. Any other code takes the matching option's text, or ""
        // if no option matches. The field is left unchanged while infoLiveData has no value.
        shipAddressLiveData.value = DeepCopier().copy(shipAddress)?.apply {
            // codes other than "5" take their text from the matching option
            if (requestCode != "5") {
                infoLiveData.value?.let {
                    sInDetail = it.getRequestOption(requestCode)?.text ?: ""
                }
            }
        }
    }

    fun applyAddressCategory(option : HaruRequestInfo.OptionItem) {
        // Reassigning a modified copy makes observers fire. The option is skipped when
        // haruRequestInfo is null.
        selectedShipAddress.value = DeepCopier().copy(selectedShipAddress.value)?.apply {
            haruRequestInfo?.option = option
            directInput = ""
        }
        progressVisible.value = false
    }

    fun applyAddressMode(shipAddress : DeliveryBeans.DataEntity.ShipAddressBean) : DeliveryBeans.DataEntity.ShipAddressBean {
        // Throws if the copier returns null.
        return DeepCopier().copy(shipAddress)!!.apply {
            // Null and every value other than NORMAL go to the else branch.
            if(modifyMode == RequestModifyFragment.DeliveryRequestType.NORMAL) {
                sInDetail = directInput
            } else {
                haruRequestInfo?.requestMessage = directInput
            }
        }
    }

    fun setProgressVisible(boolean: Boolean) {
        progressVisible.value = boolean
    }
}
