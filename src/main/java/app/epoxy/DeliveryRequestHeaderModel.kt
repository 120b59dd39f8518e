package app.epoxy

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.databinding.ImageTextBinding3
import app.ui.extension.postDelayedAction
import brandi.response.DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyController
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment

/**
 * Bind copies the model's state into the holder so the click handler reads the values of the last
 * bind.
 */
abstract class DeliveryRequestHeaderModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

    @JvmField
    var mode: RequestModifyFragment.DeliveryRequestType? = null
    @JvmField
    var request: ShipAddressBean? = null
    @JvmField
    var selectedOption: DeliveryRequestsBean? = null
    @JvmField var controller: RequestModifyController.OptionListener? = null

    /**
     * Chained builder setters, as the request form calls them: the option this row shows, the
     * form's delivery type, the address being edited and the tap on the row (handed the option).
     */
    fun selectedOption(option: DeliveryRequestsBean?): DeliveryRequestHeaderModel = apply { selectedOption = option }

    fun mode(mode: RequestModifyFragment.DeliveryRequestType?): DeliveryRequestHeaderModel = apply { this.mode = mode }

    fun request(request: ShipAddressBean?): DeliveryRequestHeaderModel = apply { this.request = request }

    fun controller(listener: (DeliveryRequestsBean?) -> Unit): DeliveryRequestHeaderModel = apply {
        controller = RequestModifyController.OptionListener { option, _ -> listener(option) }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        (holder as HeaderHolder)
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return HeaderHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        val h = holder as HeaderHolder

        h.controller = this.controller
        h.option = selectedOption

        // NORMAL reads the chosen request code; any other mode, null included, reads the code of
        // the Haru request option.
        val userSetText = when (mode) {
            RequestModifyFragment.DeliveryRequestType.NORMAL -> request?.requestCode
            else -> request?.haruRequestInfo?.option?.code
        }
        h.selectedValue = userSetText

        h.binding.apply {
            selectedOption?.let {
                textView.text = it.text
                // The radio shows selected only when this option's code equals the user's choice;
                // with no option, earlier content stays.
                imageView.isSelected = it.code == userSetText
            }
        }
    }

    class HeaderHolder : ViewBindingHolder<ImageTextBinding3>(DeliveryRequestHeaderBinder) {
        var option: DeliveryRequestsBean? = null
        var controller: RequestModifyController.OptionListener? = null
        var selectedValue: String? = null
        override fun initView() {
            // Option, controller and selectedValue are read when the action runs, so the latest
            // bind wins.
            binding.root.postDelayedAction(1000L) {
                controller?.onClickValue(option, selectedValue)
            }
        }
    }
}

private object DeliveryRequestHeaderBinder : (View) -> ImageTextBinding3 {
    override fun invoke(view: View): ImageTextBinding3 {
        // Id of the first required child that is missing, reported below.
        var id = R.id.ivRadio
        val ivRadio = ViewBindings.findChildViewById<ImageView>(view, R.id.ivRadio)
        if (ivRadio != null) {
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            if (tvTitle != null) {
                return ImageTextBinding3(view as ConstraintLayout, ivRadio, tvTitle)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
