/*
 * Epoxy model for an order cancel info row with an icon, a rounded background and a text line.
 * Only text is an Epoxy attribute; the icon and both colours are fixed values applied on every
 * bind. Callers chain id and text as builder calls.
 */
package app.epoxy

import android.graphics.Color
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderCancelInfoBinding

@EpoxyModelClass
abstract class OrderCancelInfoEpoxyModel : BindingEpoxyModel<OrderCancelInfoEpoxyModel.OrderCancelInfoHolder>() {

    /**
     * A plain val, not an attribute, so it takes no part in diffing.
     */
    @JvmField
    val iconRes: Int = R.drawable.ic_default_fill_r

    @EpoxyAttribute
    @JvmField
    var text: String? = null

    /**
     * Colours are kept as "#RRGGBB" strings and parsed at bind time.
     */
    @JvmField
    val backgroundColor: String = "#F7F8F9"

    @JvmField
    val textColor: String = "#3E4145"

    // Chained builder setters, as the order cancel list calls them.
    override fun id(id: CharSequence?): OrderCancelInfoEpoxyModel = apply { super.id(id) }

    /**
     * Returns the model so calls can chain, as id does above.
     */
    fun text(text: String?): OrderCancelInfoEpoxyModel = apply { this.text = text }

    override fun unbind(holder: OrderCancelInfoHolder) = Unit

    override fun bind(holder: OrderCancelInfoHolder) {
        with(holder.binding) {
            tvInfo.setText(text)
            // Color.parseColor throws IllegalArgumentException if the string is malformed, so both
            // colour constants must stay valid hex.
            roundInfo.setBackgroundColor(Color.parseColor(backgroundColor))
            tvInfo.setTextColor(Color.parseColor(textColor))
            ivInfo.setImageResource(iconRes)
        }
    }

    override fun createNewHolder(parent: ViewParent): OrderCancelInfoHolder = OrderCancelInfoHolder()

    class OrderCancelInfoHolder : ViewBindingHolder<EpoxyItemOrderCancelInfoBinding>(EpoxyItemOrderCancelInfoBinding::bind)

}
