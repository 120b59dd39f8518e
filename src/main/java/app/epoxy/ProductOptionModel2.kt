/*
 * Binds one product option row: its title plus an optional signed add-price suffix, or a sold-out
 * label with a restock toggle. bind copies the model's fields into ProductOptionHolder, builds a
 * four-slot messages array from the first item of optionGroup.third, and styles the views from
 * that array. The holder keeps the array and the selected option. Its later calls,
 * updateRestockMessage and showRestockAlert, use them to check whether the row was shown as sold
 * out, and they post an updater only when messages[0] is null. initView wires the delivery-type
 * callbacks and the delayed actions.
 */
package app.epoxy

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import app.dialog.DispatchingAction
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import event.VisibleTodayAction
import kr.co.quavorix.brandi_app.databinding.DeliveryTypeBinding
import app.ui.extension.postDelayedAction
import app.dialog.filter.SwitchFunction1
import app.dialog.filter.SwitchFunction2
import kr.co.quavorix.brandi_app.app.view.today_address.TodayDeliveryLayout
import app.ui.PriceFormatter
import brandi.response.BookMarkRoute.OrderModelGroup.OrderItemData
import cart.listeners.ProductListListener
import java.util.ArrayList

abstract class ProductOptionModel2 : BindingEpoxyModel<ProductOptionModel2.ProductOptionHolder>() {

    /**
     * second is shown as the product name and third is the option list, of which only the first
     * item is read. first is not read here.
     */
    @JvmField var optionGroup: Triple<String, String, ArrayList<OrderItemData>>? = null
    @JvmField var deliveryInfo: ProductListListener? = null
    @JvmField var showStock: Boolean = false
    @JvmField var optionGroups: List<Triple<String, String, ArrayList<OrderItemData>>>? = null
    @JvmField var isAvailable: Boolean = false
    @JvmField var showRestock: Boolean = false
    @JvmField var restockAlertOn: Boolean = false
    @JvmField var position: Int = 0

    override fun createNewHolder(parent: ViewParent): ProductOptionHolder {
        return ProductOptionHolder()
    }

    /**
     * Copying the fields first lets the holder's methods and posted actions work from this row's
     * state after bind returns.
     */
    override fun bind(holder: ProductOptionHolder) {
        holder as ProductOptionHolder
        holder.stockVisible = showStock
        holder.optionGroup = optionGroup
        holder.options = optionGroups
        holder.deliveryInfo = deliveryInfo
        holder.restockVisible = showRestock
        holder.holderPosition = position
        holder.restockAlertOn = restockAlertOn

        holder.binding.apply {
            val itemView = this.itemView
            val deliveryTypeLayout = this.tdlDeliveryType
            val restockLayout = this.clRestock
            val soldOutText = this.tvSoldOut
            val titleText = this.tvTitle

            // A null group or an empty option list leaves every view exactly as the previous bind
            // left it.
            optionGroup?.let { optionGroup ->
                optionGroup.third?.let { options ->
                    options.firstOrNull()?.let { option ->
                        holder.selectedOption = option
                        val productName = this@ProductOptionModel2.optionGroup!!.second
                        // [sold-out label, additional price, today delivery flag, restock message]
                        val messages: Array<String?> = this@ProductOptionModel2.optionGroup?.third?.let {
                            val message = it.firstOrNull()

                            message?.let {
                                // With showStock false, every slot is null, so the row is never
                                // shown as sold out and no price suffix is added. With it true,
                                // slot 0 is set only when the option is sold out or its stock is
                                // 0.
                                when (showStock) {
                                    true -> {
                                        arrayOf<String?>(
                                            when (message.soldOut || message.stock == 0) {
                                                true -> "SOLD OUT"
                                                else -> null
                                            },
                                            message.addPrice,
                                            when (message.todayDelivery) {
                                                true -> "true"
                                                else -> "false"
                                            },
                                            message.restockMessage
                                        )
                                    }
                                    false -> {
                                        arrayOfNulls<String>(4)
                                    }
                                }
                            }
                        } ?: arrayOfNulls<String>(4)

                        holder.messages = messages

                        // addPrice must parse as an Int. Example: "3000" gives " + " followed by
                        // PriceFormatter's form of 3000, "-1500" gives " - " followed by the
                        // formatted 1500, and "0" or null gives a single space.
                        val price = " " + (messages[1]?.let { price ->
                            if (price.toInt() == 0)
                                return@let ""

                            if (price.toInt() > 0) {
                                return@let "+ " + PriceFormatter.format(price)
                            }
                            return@let "- " + PriceFormatter.format(price.replace("-", ""))
                        } ?: "")


                        titleText.text = productName
                        // Every view that the branches below may change is reset first, because a
                        // recycled holder still shows the previous row's visibility, colours and
                        // texts.
                        soldOutText.visibility = View.GONE
                        restockLayout.visibility = View.GONE

                        // The delivery-type layout is hidden and given this option's todayDelivery
                        // flag, with false as the second argument.
                        deliveryTypeLayout.run {
                            visibility = View.GONE
                            updateState(option.todayDelivery, false)
                        }

                        tvDeliveryType.text = ""
                        itemView.background = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.g000))
                        titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.g900))

                        if (messages[0] == null) {
                            val text = productName + price
                            titleText.text = text
                            // The title text is cast to Spannable, and the g400 colour span covers
                            // exactly the price suffix. Example: a 10-character name and an
                            // 8-character suffix give a span from index 10 to 18.
                            titleText.text.apply {
                                (this as Spannable).setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(titleText.context, R.color.g400)),
                                    text.length - price.length,
                                    text.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }

                        } else {
                            // isAvailable is checked first, so an unavailable option gets the
                            // first label even if it is restockable, and the restock control stays
                            // hidden. Only a restockable option shows clRestock, with its text and
                            // selected state following restockAlertOn.
                            val soldOutOrRestockText = when {
                                !isAvailable -> "(품절)"
                                option.restockable -> {
                                    restockLayout.visibility = View.VISIBLE
                                    tvRestock.text =
                                        when {
                                            restockAlertOn -> "재입고 알림 취소"
                                            else -> "재입고 알림 신청"
                                        }

                                    restockLayout.isSelected = restockAlertOn
                                    "(일시품절)"
                                }
                                else -> "(완전품절)"
                            }

                            titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.g300))
                            titleText.text = productName
                            soldOutText.text = soldOutOrRestockText
                            soldOutText.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
    }

    override fun unbind(holder: ProductOptionHolder) {
        holder as ProductOptionHolder
    }

    class ProductOptionHolder : ViewBindingHolder<DeliveryTypeBinding>(ProductOptionBinder::bind) {

        /**
         * Filled by ProductOptionModel2.bind; until the first bind they hold these defaults.
         */
        var optionGroup: Triple<String, String, ArrayList<OrderItemData>>? = null
        var selectedOption: OrderItemData? = null
        var options: List<Triple<String, String, ArrayList<OrderItemData>>>? = null
        var deliveryInfo: ProductListListener? = null
        var stockVisible: Boolean = false
        /**
         * Null until the first bind. Both methods below treat null like a row that is not shown as
         * sold out.
         */
        var messages: Array<String?>? = null
        var restockVisible: Boolean = false
        var restockAlertOn: Boolean = false
        var holderPosition: Int = 0

        /**
         * Writes the new message into the selected option itself, even for a sold-out row. A
         * DeliveryTypeUpdater2 carrying the new value is posted to the item view only when
         * messages is null or its first slot is null.
         */
        fun updateRestockMessage(newValue: String?) {
            selectedOption?.run {
                this.restockMessage = newValue
            }

            when (messages?.firstOrNull()) {
                null -> binding.apply {
                    itemView.post(DeliveryTypeUpdater2(this, newValue))
                }
            }
        }

        fun showRestockAlert() {
            // Does nothing unless the model set restock as visible. It then posts a
            // DeliveryTypeUpdater only for a row not marked sold out, and a null messages array
            // counts as not marked.
            when (restockVisible) {
                true -> {
                    when (messages?.get(0)) {
                        null -> {
                            binding.let { binding ->
                                binding.itemView.post(DeliveryTypeUpdater(binding))
                            }
                        }
                    }
                }
                false -> {}
            }
        }

        override fun initView() {
            val binding = binding

            // Each action here receives this holder rather than a row's values, so it reads the
            // holder's fields as they are when it runs.
            binding.itemView.postDelayedAction(1000, OrderSubmitAction(this))

            binding.tdlDeliveryType.run {
                visibleFast = SettingsAction(0, this@ProductOptionHolder)
                visibleToday = VisibleTodayAction(1, this@ProductOptionHolder)
                // The normal and guest callbacks build a new SwitchFunction1 or SwitchFunction2 on
                // every call and pass the data through.
                visibleNormal = { data -> SwitchFunction1(1, this@ProductOptionHolder).invoke(data) }
                visibleGuest = { data -> SwitchFunction2(1, this@ProductOptionHolder).invoke(data) }
            }

            binding.clRestock.run {
                postDelayedAction(1_000, DispatchingAction(1, this@ProductOptionHolder))
            }
        }

        object ProductOptionBinder {
            // Fails with the name of the first required view that is missing
            fun bind(view: View): DeliveryTypeBinding {
                // id tracks the lookup in progress. The first missing view ends the labelled run,
                // and its resource name goes into the thrown error.
                var id = R.id.clRestock
                run missingId@{
                    val restockLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        ?: return@missingId
                    // The root is cast after clRestock is found, so a root that is not a
                    // LinearLayout throws a ClassCastException instead of the missing-view error.
                    // The root is passed twice, as the first and third binding arguments.
                    val root = view as LinearLayout
                    id = R.id.ivDeliveryType
                    val deliveryLogoImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                        ?: return@missingId
                    id = R.id.ivRestock
                    val restockImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
                    id = R.id.tdlDeliveryType
                    val deliveryTypeLayout = ViewBindings.findChildViewById<TodayDeliveryLayout>(view, id)
                        ?: return@missingId
                    id = R.id.tvAddPrice
                    val addPriceText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
                    id = R.id.tvDeliveryType
                    val deliveryTypeText = ViewBindings.findChildViewById<TextView>(view, id)
                        ?: return@missingId
                    id = R.id.tvNormalDeliveryType
                    val normalDeliveryText = ViewBindings.findChildViewById<TextView>(view, id)
                        ?: return@missingId
                    id = R.id.tvRestock
                    val restockText = ViewBindings.findChildViewById<TextView>(view, id)
                        ?: return@missingId
                    id = R.id.tvSoldOut
                    val soldOutText = ViewBindings.findChildViewById<TextView>(view, id)
                        ?: return@missingId
                    id = R.id.tvTitle
                    val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                        ?: return@missingId
                    id = R.id.viewLine
                    val lineView = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId

                    return DeliveryTypeBinding(
                        root,
                        restockLayout,
                        root,
                        deliveryLogoImageView,
                        restockImageView,
                        deliveryTypeLayout,
                        addPriceText,
                        deliveryTypeText,
                        normalDeliveryText,
                        restockText,
                        soldOutText,
                        titleText,
                        lineView
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

        }
    }
}
