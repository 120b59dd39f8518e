/*
 * Epoxy model for an expandable payment summary header. bind picks the title and value visibility
 * from paymentType, writes the formatted amount and styles the arrow from an ItemCache. The caller
 * supplies the ItemCache, and both model and holder refer to that same instance, so its isOpen
 * flag outlives rebinding and view recycling as long as the instance is passed again. Tapping the
 * row flips isOpen, invokes onClick, then refreshes the arrow rotation and background to match.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteExpandTitleBinding
import app.ui.PriceFormatter
import app.ui.extension.postDelayedAction
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.brandicorp.brandi3.R

abstract class PaymentAmountItem : BindingEpoxyModel<ViewBindingHolder<*>>() {
    @EpoxyAttribute
    @JvmField
    var paymentType: PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder? = null

    @EpoxyAttribute
    @JvmField
    var amount: Int? = null

    @EpoxyAttribute
    @JvmField
    var maxPrice: Int? = null

    /**
     * A null cache makes the row always render as closed and turns the tap toggle into a no-op.
     */
    @EpoxyAttribute
    @JvmField
    var cache: ItemCache? = null

    @EpoxyAttribute
    @JvmField
    var onClick: (() -> Unit)? = null


    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return PaymentAmountHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        (holder as PaymentAmountHolder).apply {
            // The tap handler set up in initView reads these holder copies, so they are refreshed
            // on every bind before refreshArrow runs.
            this.onClick = this@PaymentAmountItem.onClick
            this.cache = this@PaymentAmountItem.cache
            with(binding) {
                when (paymentType) {
                    PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL -> {
                        tvTitle.text = "결제금액 "
                        tvValue.visibility = View.VISIBLE
                    }
                    PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.BANK -> {
                        tvTitle.text = "입금금액"
                        tvValue.visibility = View.VISIBLE
                    }
                    PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.POINT -> {
                        // POINT hides tvValue and puts maxPrice into the HTML title instead; for
                        // example, a null maxPrice shows the formatted 0 inside the colored span.
                        // amount is still written to the hidden tvValue below.
                        tvTitle.text = PriceFormatter.fromHtml("포인트혜택 <font color=\"#ff204b\">${"최대 " + PriceFormatter.formatPrice(maxPrice ?: 0)}</font> (구매확정 시)")
                        tvValue.visibility = View.GONE
                    }
                    null -> {
                        // No type set: title and value visibility stay as they are.
                    }
                }

                val amountText = PriceFormatter.formatPrice(amount ?: 0)

                tvValue.text = amountText
                refreshArrow()
            }
        }
    }


    override fun unbind(holder: ViewBindingHolder<*>) {
        (holder as PaymentAmountHolder).apply {
        }
    }

   class PaymentAmountHolder : ViewBindingHolder<EpoxyItemPaymentCompleteExpandTitleBinding>(PaymentAmountBinder) {
        var onClick :(()-> Unit)? = null
        var cache: PaymentAmountItem.ItemCache? = null

        override fun initView() {
            binding.root.postDelayedAction(1000) {
                // A tap opens or closes the section; the callback then rebuilds the list.
                cache?.let { it.isOpen = !it.isOpen }
                onClick?.invoke()
                refreshArrow()
            }
        }

        /**
         * When open, ivArrow rotates to 180 degrees and the row gets the top-stroke background;
         * when closed, it rotates to 0 with the full-stroke background. Each call starts a new
         * animation, and the arrow stays where it is if it is already at that angle.
         */
        fun refreshArrow() {
            with(binding) {
                val clRoot = root

                if (cache?.isOpen == true) {
                    val animation = ViewCompat.animate(ivArrow)

                    animation.rotation(180f)

                    animation.start()
                    clRoot.setBackgroundResource(R.drawable.round_rectangle_top_stroke_bdbdbd_0_5)
                    return
                }

                val animation = ViewCompat.animate(ivArrow)

                animation.rotation(0f)

                animation.start()
                clRoot.setBackgroundResource(R.drawable.round_rectangle_stroke_bdbdbd_0_5)
            }
        }

        private object PaymentAmountBinder : (View) -> EpoxyItemPaymentCompleteExpandTitleBinding {
            override fun invoke(view: View): EpoxyItemPaymentCompleteExpandTitleBinding =
                    EpoxyItemPaymentCompleteExpandTitleBinding.bind(view)
        }
    }

    /**
     * Defaults to closed. Because it is a data class, two caches compare equal whenever their
     * isOpen values match.
     */
    data class ItemCache(var isOpen: Boolean = false)

}
