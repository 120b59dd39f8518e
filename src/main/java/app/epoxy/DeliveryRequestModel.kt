/*
 * Epoxy model for one delivery-request notification row, drawn as a radio option. The builder
 * setters fill the attributes. bind() copies option, controller and the currently picked value
 * into the holder and draws the row. The holder's action is set up once in initView and reads
 * those holder fields only when it runs, so it sees the values from the latest bind().
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.DeliveryBeans
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyController
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDeliveryRequestNotificationBinding

@EpoxyModelClass
abstract class DeliveryRequestModel : BindingEpoxyModel<DeliveryRequestModel.DeliveryRequestHolder>() {
    /**
     * Shipping address; only its accessInfo's selected notification value is read, to tell which
     * option is picked.
     */
    @EpoxyAttribute
    @JvmField
    var request: DeliveryBeans.DataEntity.ShipAddressBean? = null

    /**
     * The notification this row shows; its text becomes the title and its value is compared with
     * the picked value.
     */
    @EpoxyAttribute
    @JvmField
    var option: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? = null

    /**
     * Receives the row's action; bind() passes it on to the holder.
     */
    @EpoxyAttribute
    @JvmField
    var controller: RequestModifyController.DeliveryRequestListener? = null

    /** Builder setters, as the request form calls them: the notification shown, the address and the click. */
    fun request(notification: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean?): DeliveryRequestModel = apply { option = notification }

    /**
     * request(...) above fills option, while shipAddress(...) here fills request.
     */
    fun shipAddress(address: DeliveryBeans.DataEntity.ShipAddressBean?): DeliveryRequestModel = apply { request = address }

    fun clickListener(listener: RequestModifyController.DeliveryRequestListener?): DeliveryRequestModel = apply { controller = listener }

    override fun bind(holder: DeliveryRequestHolder) {
        holder.run {
            option = this@DeliveryRequestModel.option
            controller = this@DeliveryRequestModel.controller
            // Null whenever request, accessInfo or the picked notification is missing.
            selectedValue = request?.run { accessInfo?.selectedNotification?.value }
            binding.run {
                // If option is null, the title and radio keep whatever the recycled view showed
                // before.
                option?.run {
                    tvTitle.text = text
                    // Example: option value "A" with picked value "A" shows the radio selected,
                    // and a null picked value never matches a non-null option value.
                    ivRadio.isSelected = value == selectedValue
                }
            }
        }
    }

    override fun unbind(holder: DeliveryRequestHolder) {
    }

    override fun createNewHolder(parent: ViewParent): DeliveryRequestHolder = DeliveryRequestHolder()

    class DeliveryRequestHolder : ViewBindingHolder<EpoxyItemDeliveryRequestNotificationBinding>(EpoxyItemDeliveryRequestNotificationBinding::bind) {

        // Rewritten on each bind(); controller must be non-null by the time the action runs, since
        // it is dereferenced with !!.
        var controller: RequestModifyController.DeliveryRequestListener? = null
        var option: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? = null
        var selectedValue: String? = null
        override fun initView() {
            binding.root.run {
                // Registered once per holder through postDelayedAction with 1000L; choosing the
                // row that is already picked does not call onDeliveryRequestClicked.
                postDelayedAction(1000L) {
                    controller!!.run {
                        option?.run {
                            if (value != selectedValue) onDeliveryRequestClicked(this)
                        }
                    }
                }
            }
        }

    }
}
