/*
 * Builds the Epoxy list for choosing a delivery request: a white 12dp top line, then a NORMAL row
 * and a HARU row, both given the same address and option info. Setting either property schedules a
 * model build after DELAY_TIME milliseconds. Nothing is added until both values are present.
 */
package kr.co.quavorix.brandi_app.app.page.order_request_frag

import app.epoxy.DeliveryRequestListEpoxyItem
import app.epoxy.LineColorEpoxyItem
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import app.order.request.RequestModifyViewModelBase
import brandi.response.DeliveryBeans

class RequestListController(
    viewModel: RequestModifyViewModelBase
) : BasePagedEpoxyController(viewModel) {
    private val DELAY_TIME = 50

    var infoBean: DeliveryBeans.DataEntity.InfoBean? = null
    set(value) {
        field = value
        requestDelayedModelBuild(DELAY_TIME)
    }

    var shipAddressBean: DeliveryBeans.DataEntity.ShipAddressBean? = null
    set(value) {
        field = value
        requestDelayedModelBuild(DELAY_TIME)
    }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("배송지를 선택해 주세요")

    override val spanSize: Int = 1

    override fun addModel() {
        // These local copies keep both values fixed for the whole build, even if a setter runs in
        // the middle, and they make the null check below apply to the values actually used.
        val shipAddressBean = shipAddressBean
        val infoBean = infoBean
        // The check passes only when both values are non-null, which makes the !! below succeed.
        if (!arrayOf(shipAddressBean, infoBean).contains(null)) {
            LineColorEpoxyItem().id("topLine").setHeightDp(12).setColor("#ffffff").also { add(it) }
            DeliveryRequestListEpoxyItem().id("normalDeliveryRequest").deliveryInfo(shipAddressBean!!)
                .deliveryOption(infoBean!!).requestType(RequestModifyFragment.DeliveryRequestType.NORMAL)
                .also {
                    add(it)
                }

            // The row ids must differ so that Epoxy treats the two rows as separate models.
            DeliveryRequestListEpoxyItem().id("haruDeliveryRequest").deliveryInfo(shipAddressBean)
                .deliveryOption(infoBean).requestType(RequestModifyFragment.DeliveryRequestType.HARU)
                .also {
                    add(it)
                }
        }
    }
}
