package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderDeliveryBinding
import app.ui.extension.postDelayedAction
import app.identity.verification.ActionFunction0
import app.navigation.NavigationEvent2

/**
 * The order sheet's delivery row: the title's "변경" opens the address list for the sheet's delivery
 * code (requestText), the request row forwards a tap to onRequestClick (dropped while that callback
 * is null), and the input row, shown while there is no address, opens the address form
 * (ActionFunction0 kind 1; requestVisible tells an international order).
 */
class DeliveryInfoModel :
    ViewBindingHolder<EpoxyItemOrderDeliveryBinding>(DeliveryInfoBinder) {
    var onRequestClick: (() -> Unit)? = null

    var requestVisible=false

    var requestText: String? = null

    override fun initView(){
        with(binding){
            tvSubTitle.postDelayedAction(1000L){
                NavigationEvent2.GoToDeliveryModifyFragmentEvent(requestText, false).navigate()
            }

            clDeliveryRequest.postDelayedAction(1000L) { onRequestClick?.invoke() }

            clInputDeliveryInfo.postDelayedAction(1000L){
                ActionFunction0(1, this@DeliveryInfoModel).invoke()
            }
        }


    }
}
