package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderDeliveryBinding
import app.ui.extension.postDelayedAction

/**
 * Only the request row forwards a tap, to onRequestClick; the tap is dropped while that callback
 * is null.
 */
class DeliveryInfoModel :
    ViewBindingHolder<EpoxyItemOrderDeliveryBinding>(DeliveryInfoBinder) {
    var onRequestClick: (() -> Unit)? = null

    var requestVisible=false

    var requestText: String? = null

    override fun initView(){
        with(binding){
            tvSubTitle.postDelayedAction(1000L){
            }

            clDeliveryRequest.postDelayedAction(1000L) { onRequestClick?.invoke() }

            clInputDeliveryInfo.postDelayedAction(1000L){
            }
        }


    }
}
