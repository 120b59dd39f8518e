/*
 * Epoxy model for one order item row: bind copies the item's status, image, name, option line and
 * total price into a PaymentBinding, then pads the root according to wideMargin. The holder's
 * binder checks each required child view before it builds the binding, and initView schedules a
 * ProductTapAction on the image. Set item and wideMargin through the chained setters before Epoxy
 * calls bind. The holder keeps the bound cart product in deliveryInfo.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import kr.co.quavorix.brandi_app.databinding.PaymentBinding
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import app.image.ImageLoader
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem
import app.ui.ScreenMetrics.dpToPx
import app.ui.PriceFormatter

abstract class DeliveryProductModel : BindingEpoxyModel<DeliveryProductModel.DeliveryProductHolder>() {
    override fun createNewHolder(parent: ViewParent): DeliveryProductHolder {
        return DeliveryProductHolder()
    }

    /**
     * Order item to show; when it is null, bind sets only the padding and leaves the row's views
     * as they were.
     */
    @JvmField
    var item: FieldColors? = null

    /**
     * Chooses which padding set bind applies; false gives the narrower one.
     */
    @JvmField
    var wideMargin: Boolean = false

    /**
     * Chained builder setters: the order item the row shows, and whether it takes the wide
     * margins.
     */
    override fun id(id: CharSequence?): DeliveryProductModel = apply { super.id(id) }

    fun item(item: FieldColors?): DeliveryProductModel = apply { this.item = item }

    fun wideMargin(wideMargin: Boolean): DeliveryProductModel = apply { this.wideMargin = wideMargin }

    override fun bind(holder: DeliveryProductHolder) {
        val customHolder = holder as DeliveryProductHolder

        // Kept on the holder, which initView hands to ProductTapAction; it is null when either the
        // item or its cart product is null.
        customHolder.deliveryInfo = item?.cartProductItem

        val ui = customHolder.binding
        val container = ui.rlRoot
        val tvArrive = ui.tvArrive

        item?.let { info ->
            ui.tvDeliveryState.text = info.status
            // The arrival line is hidden for every bound item.
            tvArrive.visibility = View.GONE


            info.cartProductItem?.let {
                val quantity = it.quantity
                ImageLoader.loadImageSimple(it.imageUrl, ui.sdvDelivery)
                ui.tvContent.text = it.name
                // With optionText "Black/L" and quantity 2 this reads "Black / L / 수량 2개"; with no
                // option it is "수량 2개".
                ui.tvOption.text = it.optionText?.let { option -> "${option.replace("/"," / ")} / 수량 ${quantity}개" } ?: "수량 ${quantity}개"
                // Unit price and option price are added before multiplying, so product 10000,
                // option 2000 and quantity 2 format 24000.
                ui.tvPrice.text = PriceFormatter.formatPrice((it.productPrice + it.optionPrice) * quantity)
            }
        }

        // Wide rows get 16 dp side padding and 30 dp bottom padding, the rest 12 dp on all three;
        // top padding is always 0.
        if (wideMargin){
            container.setPadding(16f.dpToPx(),0,16f.dpToPx(),30f.dpToPx())
        } else {
            container.setPadding(12f.dpToPx(),0,12f.dpToPx(),12f.dpToPx())
        }
    }

    override fun unbind(holder: DeliveryProductHolder) {
        (holder as DeliveryProductHolder)

    }

    /**
     * Finds each required child in a fixed order and tracks the id being checked. The first
     * missing view raises a NullPointerException naming its resource, and PaymentBinding.bind runs
     * only when all seven views are present.
     */
    class DeliveryProductHolder : ViewBindingHolder<PaymentBinding>(object : (View) -> PaymentBinding {
        override fun invoke(view: View): PaymentBinding {
            var id = R.id.rl_root
            val rlRoot = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_root)
            if (rlRoot != null) {
                id = R.id.sdv_delivery
                val sdvDelivery = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.sdv_delivery)
                if (sdvDelivery != null) {
                    id = R.id.tv_arrive
                    val tvArrive = ViewBindings.findChildViewById<TextView>(view, R.id.tv_arrive)
                    if (tvArrive != null) {
                        id = R.id.tv_content
                        val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                        if (tvContent != null) {
                            id = R.id.tv_delivery_state
                            val tvDeliveryState = ViewBindings.findChildViewById<TextView>(view, R.id.tv_delivery_state)
                            if (tvDeliveryState != null) {
                                id = R.id.tv_option
                                val tvOption = ViewBindings.findChildViewById<TextView>(view, R.id.tv_option)
                                if (tvOption != null) {
                                    id = R.id.tv_price
                                    val tvPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_price)
                                    if (tvPrice != null) {
                                        return PaymentBinding.bind(view)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }) {
        var deliveryInfo: CartProductItem? = null
        // Hands ProductTapAction, holding this holder and its binding, to postDelayedAction on the
        // image view with a 1000 ms value.
        override fun initView() {
            binding.let { ui ->

                ui.sdvDelivery.postDelayedAction(1000L, ProductTapAction(this, ui))
            }
        }
    }
}
