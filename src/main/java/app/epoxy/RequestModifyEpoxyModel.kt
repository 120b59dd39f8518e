package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.lambdas.FindUserByPhoneNavigator
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDeliveryRequestFinalBinding

/**
 * Last row of the delivery request screen: a tap on it runs clickListener (the controller's
 * completeSelectListener). Bind copies the listener into the holder, so the tap runs the one of
 * the last bind.
 */
abstract class RequestModifyEpoxyModel : BindingEpoxyModel<RequestModifyEpoxyModel.RequestModifyHolder>() {

    @JvmField var mode: RequestModifyFragment.DeliveryRequestType? = null

    @JvmField var clickListener: (() -> Unit)? = null

    fun mode(mode: RequestModifyFragment.DeliveryRequestType?): RequestModifyEpoxyModel {
        this.mode = mode
        return this
    }

    fun clickListener(clickListener: (() -> Unit)?): RequestModifyEpoxyModel {
        this.clickListener = clickListener
        return this
    }

    override fun bind(holder: RequestModifyHolder) {
        super.bind(holder)
        holder.clickListener = clickListener
    }

    override fun createNewHolder(parent: ViewParent): RequestModifyHolder = RequestModifyHolder()

    class RequestModifyHolder :
        ViewBindingHolder<EpoxyItemDeliveryRequestFinalBinding>(EpoxyItemDeliveryRequestFinalBinding::bind) {

        var clickListener: (() -> Unit)? = null

        override fun initView() {
            // Taps closer than a second apart count once.
            binding.root.postDelayedAction(1000L, FindUserByPhoneNavigator(1, this))
        }
    }
}
