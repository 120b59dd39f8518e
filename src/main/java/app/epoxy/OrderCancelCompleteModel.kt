/*
 * Epoxy model for the order-cancel-complete header. bind() sets the title text from
 * PriceFormatter.toHtml(title). The holder plays the ic_check.json Lottie animation when its views
 * are set up.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.PriceFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderCancelCompleteBinding

@EpoxyModelClass
abstract class OrderCancelCompleteModel : BindingEpoxyModel<OrderCancelCompleteModel.OrderCancelCompleteHolder>() {

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    // Chained builder setters, as the cancel-complete list calls them.
    override fun id(id: CharSequence?): OrderCancelCompleteModel = apply { super.id(id) }

    fun title(title: String?): OrderCancelCompleteModel = apply { this.title = title }

    override fun bind(holder: OrderCancelCompleteHolder) {
        // The text set is whatever PriceFormatter.toHtml returns for title, including when title
        // is null.
        holder.binding.tvTitle.text = PriceFormatter.toHtml(title)
    }

    override fun unbind(holder: OrderCancelCompleteHolder) {
    }

    override fun createNewHolder(parent: ViewParent): OrderCancelCompleteHolder = OrderCancelCompleteHolder()

    /**
     * The animation starts in initView, not bind(), so bind() never restarts it.
     */
    class OrderCancelCompleteHolder : ViewBindingHolder<EpoxyItemOrderCancelCompleteBinding>(EpoxyItemOrderCancelCompleteBinding::bind) {
        override fun initView() {
            binding.lottieTitle.apply {
                setAnimation("ic_check.json")
                // A repeatCount of 0 plays the animation once, with no repeats.
                repeatCount = 0
                playAnimation()
            }
        }
    }
}
