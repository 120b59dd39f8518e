/*
 * Fills the top block of the payment-complete screen. A fresh PaymentCompleteTopHolder carries the
 * binding. On each bind, the check animation plays once, the headline is set from deliveryStatus,
 * and the delivery benefit row is shown or hidden from deliveryNotice.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.epoxy.PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder
import brandi.response.CheckOutCompleteData
import com.airbnb.epoxy.EpoxyAttribute

abstract class PaymentCompleteTopModel :
    BindingEpoxyModel<PaymentCompleteTopHolder>() {

    /**
     * This is an Epoxy attribute, so it takes part in the generated model's equality and diffing.
     */
    @EpoxyAttribute
    var deliveryStatus: PaymentCompleteValueHolder?=null


    /**
     * This is not an Epoxy attribute, so changing only this value does not make the model differ
     * from its previous version.
     */
    var deliveryNotice: CheckOutCompleteData.DataEntity.DeliveryExpectBean? = null

    /**
     * Epoxy calls this whenever it needs a new holder, and each call returns a separate instance.
     */
    override fun createNewHolder(parent: ViewParent) = PaymentCompleteTopHolder()

    override fun bind(holder: PaymentCompleteTopHolder) {
        with(holder.binding) {
            val lottieTitle =this.lottieTitle
            val tvTitle =this.tvTitle
            val tvDeliveryBenefit =this.tvDeliveryBenefit
            val llDeliveryBenefit = this.llDeliveryBenefit
            lottieTitle.setAnimation("ic_check.json")
            // A repeat count of 0 makes the check animation play through once and stop.
            lottieTitle.repeatCount = 0
            lottieTitle.playAnimation()

            // A null or POINT status leaves tvTitle's text as it already was.
            when(deliveryStatus){
                PaymentCompleteValueHolder.NORMAL -> {
                    tvTitle.text = ("주문이 정상적으로\n완료되었습니다")
                }

                PaymentCompleteValueHolder.BANK -> {
                    tvTitle.text ="주문이 정상적으로\n예약되었습니다"
                }
                PaymentCompleteValueHolder.POINT, null->{

                }
            }
            deliveryNotice?.let {
                llDeliveryBenefit.visibility =View.VISIBLE
                val text = it.title
                // An empty title hides only the dot. The row stays visible with empty text.
                ivDot.visibility = if (text == "") {
                    View.GONE
                }else{
                    View.VISIBLE
                }
                tvDeliveryBenefit.text = text
            } ?: run {
                llDeliveryBenefit.visibility =View.GONE
            }
        }

    }

    override fun unbind(holder: PaymentCompleteTopHolder) {

    }
}
