/*
 * Binds the expected-delivery line of an order item: the frame shows only when the model is
 * displayed and not locked, and the label shows the days of the delivery option whose key equals
 * selectedKey. The holder it creates is an OrderBaroModel, returned as a holder over a
 * FrameTextBinding.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import brandi.response.DeliveryBeans
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.databinding.FrameTextBinding
import kr.co.quavorix.brandi_app.app.ui.toStyledText

@EpoxyModelClass
abstract class ExpectedDeliveryModel : BindingEpoxyModel<OrderBaroModel>() {
    @EpoxyAttribute
    var primaryOption: DeliveryBeans.DeliveryOption? = null
    @EpoxyAttribute
    var secondaryOption: DeliveryBeans.DeliveryOption? = null
    @EpoxyAttribute
    var selectedKey: String? = null
    @EpoxyAttribute
    var isLocked: Boolean = false
    @EpoxyAttribute
    var isDisplayed: Boolean = false
    override fun bind(holder: OrderBaroModel) {
        with(holder.binding){
            frameContainer.visibility = if (!this@ExpectedDeliveryModel.isLocked && this@ExpectedDeliveryModel.isDisplayed) View.VISIBLE else View.GONE

            // primaryOption is checked before secondaryOption, so if both carry selectedKey as
            // their key the primary's days are shown; a selectedKey that matches neither gives
            // null.
            val selectedDay = this@ExpectedDeliveryModel.selectedKey.let {option->
                if (option == primaryOption?.key) {this@ExpectedDeliveryModel.primaryOption}
            else if (option == secondaryOption?.key){ this@ExpectedDeliveryModel.secondaryOption}
            else {null}}

            // When no option matches, the label is cleared.
            labelText.text = selectedDay?.run{
                "$days 예정".toStyledText()
            } ?: ""
        }
    }

    override fun unbind(holder: OrderBaroModel) {
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<FrameTextBinding> {
        return OrderBaroModel()
    }
}
