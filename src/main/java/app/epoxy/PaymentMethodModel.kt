/*
 * Epoxy model for one payment method tile. bind copies the method, selection and click listener
 * into the holder. Only when paymentState is set does it go on to derive enabled state, typeface,
 * background, icon or label, and padding. A bank tile with showLabel on is drawn as not pickable:
 * its container and label are disabled and its extra view shows instead.
 */
package app.epoxy

import android.graphics.Typeface
import android.view.ViewParent
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.delivery.ui.DispatchLambda
import app.image.ImageLoader
import app.ui.ScreenMetrics
import brandi.response.DeliveryBeans
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R

@EpoxyModelClass
abstract class PaymentMethodModel : BindingEpoxyModel<PaymentTypeEpoxyModel>() {

    /**
     * 16 dp for the outer side and 5 dp between tiles, converted to pixels once per model
     * instance.
     */
    val edgePadding = ScreenMetrics.dpToPxInt(16F)
    val innerPadding = ScreenMetrics.dpToPxInt(5F)

    @EpoxyAttribute
    var paymentState : DeliveryBeans.OptionFlag? = null

    @EpoxyAttribute
    var payType: DeliveryBeans.DataEntity.PayMethod = DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY

    @EpoxyAttribute
    var paddingPosition: Int? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var showLabel: Boolean = true

    @EpoxyAttribute
    lateinit var clickListener: DispatchLambda

    override fun createNewHolder(parent: ViewParent): PaymentTypeEpoxyModel = PaymentTypeEpoxyModel()

    override fun bind(holder: PaymentTypeEpoxyModel) {
        holder.paymentType = payType
        holder.selected = selected
        holder.listener = clickListener

        val payMethods = DeliveryBeans.DataEntity.PayMethod.values().map { it.label }

        // True only for the bank method with showLabel on. For example, BANK with showLabel false
        // is styled like any other enabled method.
        val isBankPayClick = showLabel && holder.paymentType == DeliveryBeans.DataEntity.PayMethod.BANK

        // With a null paymentState nothing below runs, so the views, padding included, keep
        // whatever an earlier bind left on them.
        paymentState?.let { options ->
            val disabled = options.disabled
            with(holder.binding) {
                icon.apply {
                    label.text = payType.title
                    isEnabled = disabled.not()

                    // The promo badge needs an enabled, non-bank tile and a promotion whose show
                    // flag is true. A null promotion counts as not shown.
                    promoBadge.isVisible = disabled.not() && isBankPayClick.not() && options.promotion?.show == true
                    container.isEnabled = disabled.not() && isBankPayClick.not()
                    label.isEnabled = disabled.not() && isBankPayClick.not()

                    // A disabled tile keeps its current typeface. Among enabled tiles, only a
                    // selected non-bank tile turns bold.
                    if (disabled.not()) {
                        if (isBankPayClick) {
                            label.typeface = Typeface.create(label.typeface, Typeface.NORMAL)
                        } else if (selected) {
                            label.setTypeface(label.typeface, Typeface.BOLD)
                        } else {
                            label.typeface = Typeface.create(label.typeface, Typeface.NORMAL)
                        }
                    }
                    // This reads the enabled state set just above, so disabled and bank tiles both
                    // get the flat background whatever the selection.
                    if (container.isEnabled) {
                        if (selected) {
                            container.setBackgroundResource(R.drawable.round_rectangle_stroke_202429_10)
                        } else {
                            container.setBackgroundResource(R.drawable.round_rectangle_stroke_e4e6e9_10)
                        }
                    } else {
                        container.setBackgroundResource(R.drawable.round_rectangle_fafafb_stroke_f2f3f5_10)
                    }

                    // For the methods with bundled icons, a server image URL takes priority over
                    // the local drawable, and only the icon is shown.
                    val imageUrl = options.imageUrl
                    when (holder.paymentType) {
                        DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY -> {
                            if (imageUrl == null) {
                                setImageResource(R.drawable.sel_pay_naver_icon)
                            } else {
                                ImageLoader.loadImageSimple(imageUrl, this)
                            }
                            icon.isVisible = true
                            extra.isVisible = false
                            label.isVisible = false
                        }
                        DeliveryBeans.DataEntity.PayMethod.NICE_KAKAO_PAY, DeliveryBeans.DataEntity.PayMethod.KAKAO_PAY -> {
                            if (imageUrl == null) {
                                setImageResource(R.drawable.sel_pay_kakao_icon)
                            } else {
                                ImageLoader.loadImageSimple(imageUrl, this)
                            }
                            icon.isVisible = true
                            extra.isVisible = false
                            label.isVisible = false
                        }
                        DeliveryBeans.DataEntity.PayMethod.NICE_PAYCO -> {
                            if (imageUrl == null) {
                                setImageResource(R.drawable.sel_pay_payco_icon)
                            } else {
                                ImageLoader.loadImageSimple(imageUrl, this)
                            }
                            icon.isVisible = true
                            extra.isVisible = false
                            label.isVisible = false
                        }
                        DeliveryBeans.DataEntity.PayMethod.TOSS_PAY -> {
                            if (imageUrl == null) {
                                setImageResource(R.drawable.sel_pay_toss_icon)
                            } else {
                                ImageLoader.loadImageSimple(imageUrl, this)
                            }
                            icon.isVisible = true
                            extra.isVisible = false
                            label.isVisible = false
                        }
                        else -> {
                            // All other methods, bank included, show as text. The extra view
                            // appears only on an enabled bank tile.
                            label.isVisible = true
                            icon.isVisible = false
                            extra.isVisible = disabled.not() && isBankPayClick
                        }
                    }
                }
            }

            // Positions 0 and 1 get no top padding, and from 2 on the parity picks the side. For
            // example, position 3 gives 3 % 2 = 1, which means 5 dp on the left and the 16 dp edge
            // on the right.
            paddingPosition?.let {
                val innerPadding = innerPadding
                val edgePadding = edgePadding
                with(holder.binding) {
                    when (it) {
                        0 -> {
                            root.setPadding(edgePadding, 0, innerPadding, innerPadding)
                        }
                        1 -> {
                            root.setPadding(innerPadding, 0, edgePadding, innerPadding)
                        }
                        else -> {
                            when (it % 2) {
                                0 -> {
                                    root.setPadding(edgePadding, innerPadding, innerPadding, innerPadding)
                                }
                                1 -> {
                                    root.setPadding(innerPadding, innerPadding, edgePadding, innerPadding)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun unbind(holder: PaymentTypeEpoxyModel) = Unit

}
