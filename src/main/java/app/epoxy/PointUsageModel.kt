/*
 * Epoxy model for the order discount section, which shows the coupon discount line and drives the
 * point-usage input of an OrderDiscountHolder. bind first copies the model's attributes and two
 * listener wrappers into the holder. It then sets the coupon texts from enabled and
 * appliedDiscount. Last, it picks one of three PointUsageState branches from userPoint and
 * pointState to style the point field, button and message. maxUsableDiscount caps how many points
 * can be used and feeds both the holder and the availability message. ItemCache is handed to the
 * holder by reference, and its flag decides the max-use button's look.
 */
package app.epoxy

import android.graphics.Typeface
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import app.base.ui.BindingEpoxyModel
import logging.AppLogger
import app.order2.OrderControllerDoubleFunction
import app.order2.OrderControllerSupplier
import app.ui.PriceFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kotlin.math.floor
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderDiscountBinding

@EpoxyModelClass(layout = R.layout.epoxy_item_order_discount)
abstract class PointUsageModel :
    BindingEpoxyModel<OrderDiscountHolder>() {
    /**
     * Points the user holds. The holder gets them as minUsePoint, and they are the upper cap in
     * maxUsableDiscount.
     */
    @EpoxyAttribute
    @JvmField
    var userPoint = 0

    @EpoxyAttribute
    @JvmField
    var price = 0.0

    /**
     * Coupon discount already applied, where 0.0 means none. It is subtracted from price before
     * the point share is computed.
     */
    @EpoxyAttribute
    @JvmField
    var appliedDiscount = 0.0

    /**
     * Percent of the post-coupon price that may be paid in points. A value of 0 makes the usable
     * amount 0.
     */
    @EpoxyAttribute
    @JvmField
    var discountRate = 0

    /**
     * Largest possible coupon discount, shown in the hint and compared with appliedDiscount by
     * exact equality.
     */
    @EpoxyAttribute
    @JvmField
    var maxDiscount = 0.0

    /**
     * Turns the coupon section on. When false, the section shows the no-coupon message whatever
     * the amounts are.
     */
    @EpoxyAttribute
    @JvmField
    var enabled = false

    @EpoxyAttribute
    @JvmField
    var pointState = 0

    /**
     * Shared mutable state for the max-use toggle. When null, bind leaves the button's text and
     * background untouched.
     */
    @EpoxyAttribute
    @JvmField
    var usageCache: ItemCache? = null

    /**
     * Raw typed point amount. Empty or "0" shows an empty field, and any other value must parse as
     * a number.
     */
    @EpoxyAttribute
    @JvmField
    var inputText: String = ""

    /**
     * Excluded from the hash, so a new listener instance alone does not make Epoxy rebind. Because
     * the property is lateinit, it must be set before bind runs.
     */
    @EpoxyAttribute(hash = false)
    lateinit var pointChangeListener: OrderControllerDoubleFunction

    @EpoxyAttribute(hash = false)
    lateinit var maxCouponClickListener: OrderControllerSupplier

    override fun createNewHolder(parent: ViewParent): OrderDiscountHolder = OrderDiscountHolder()

    /**
     * All holder fields are assigned before any view is touched, so the holder's own input
     * handling sees the current values.
     */
    override fun bind(holder: OrderDiscountHolder) {
        holder.limitState = usageCache
        holder.minUsePoint = userPoint
        holder.inputText = inputText
        holder.usedPoints = appliedDiscount
        holder.couponPercent = discountRate
        holder.orderAmount = price
        holder.pointUnit = pointState
        // The same cap is computed again below for the message text.
        holder.pointBalance = maxUsableDiscount()
        // The lambdas read the model's listener properties when they are called, not when bind
        // runs.
        holder.pointChangeListener = { pointChangeListener.invoke(it) }
        holder.couponSelectListener = { maxCouponClickListener.invoke() }
        holder.binding.apply {
            val usablePoint = maxUsableDiscount()
            sectionView.isEnabled = enabled

            // Coupon line: a hint when nothing is applied, otherwise the negative amount with a
            // max or normal message.
            if (enabled) {
                if (appliedDiscount == 0.0) {
                    discountAmount.text = ""
                    discountMessage.text =
                        "최대 ${PriceFormatter.getPriceString(maxDiscount)} 할인이 가능해요."
                } else {
                    discountAmount.text = "-${PriceFormatter.getPriceString(appliedDiscount)}"
                    // Exact double comparison: the "max applied" message appears only when the two
                    // values are identical.
                    if(appliedDiscount == maxDiscount){
                        discountMessage.text = "최대 할인이 적용 중이에요."
                    } else{
                        discountMessage.text = "쿠폰 할인이 적용 중이에요."
                    }

                }
            } else {
                discountAmount.text = ""
                discountMessage.text = "적용할 수 있는 쿠폰이 없어요."
            }

            // pointState : 포인트 사용 정책

            AppLogger.d("getUsePointState >> ${PointUsageState.getPointUsageState(userPoint, pointState)}")

            // The state is derived twice, once for the log and once here, from the same two
            // inputs.
            when (PointUsageState.getPointUsageState(userPoint, pointState)) {
                // No points: the field is locked at "0", the button is disabled and the message
                // container is hidden.
                PointUsageState.UserPointZero -> {
                    pointInput.typeface = Typeface.create(pointInput.typeface, Typeface.NORMAL)
                    pointInput.setTextColor(ContextCompat.getColor(pointInput.context, R.color.gray60))
                    btnPoint.isEnabled = false
                    pointInput.isEnabled = false
                    pointInput.setText("0")
                    layoutPointInputContainer.setBackgroundResource(R.drawable.round_rectangle_fafafb_8_1_5)
                    layoutPointUsableMessageContainer.visibility = View.GONE
                    tvPointsAvailable.text =
                        PointUsageState.UserPointZero.getMessage(userPoint, pointState, usablePoint)
                }

                // Same locked field as the zero case, but the container stays visible to explain
                // why points can't be used.
                PointUsageState.CumulativePointsAmountBelow -> {
                    pointInput.typeface = Typeface.create(pointInput.typeface, Typeface.NORMAL)
                    pointInput.setTextColor(
                        ContextCompat.getColor(
                            pointInput.context,
                            R.color.gray60
                        )
                    )
                    btnPoint.isEnabled = false
                    pointInput.isEnabled = false
                    pointInput.setText("0")
                    layoutPointInputContainer.setBackgroundResource(R.drawable.round_rectangle_fafafb_8_1_5)
                    layoutPointUsableMessageContainer.visibility = View.VISIBLE
                    tvPointsAvailable.text =
                        PointUsageState.CumulativePointsAmountBelow.getMessage(userPoint, pointState, usablePoint)
                }

                // Usable points: the field and button are enabled and the field shows the
                // formatted input.
                PointUsageState.PointsAvailable -> {

                    pointInput.apply {

                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray100
                            )
                        )

                        // An empty field lets the hint show instead of a literal zero, in normal
                        // weight.
                        if (inputText.isEmpty() || inputText == "0") {
                            typeface = Typeface.create(typeface, Typeface.NORMAL)
                            setText("")

                        } else {
                            setTypeface(typeface, Typeface.BOLD)
                            setText(PriceFormatter.getPointString(inputText.toDouble()))
                            // Keeps the caret at the end after the formatted text replaces what
                            // was typed.
                            setSelection(text.length)

                        }

                    }
                    layoutPointInputContainer.setBackgroundResource(R.drawable.round_rectangle_stroke_gray20_8_1_5)
                    usageCache?.let {
                        btnPoint.text = if (it.isUseMaxPoint) {
                            "사용 취소"
                        } else {
                            "최대 사용"
                        }

                        // Background follows the same flag as the label, a filled look for cancel
                        // and an outlined look for max use.
                        if (it.isUseMaxPoint) {
                            btnPoint.setBackgroundResource(R.drawable.round_rectangle_f2f3f5)
                        } else {
                            btnPoint.setBackgroundResource(R.drawable.round_rectangle_stroke_gray20_8_1_5)
                        }
                    }

                    btnPoint.isEnabled = true
                    pointInput.isEnabled = true
                    layoutPointUsableMessageContainer.visibility = View.VISIBLE
                    tvPointsAvailable.text =
                        PointUsageState.PointsAvailable.getMessage(userPoint, pointState, usablePoint)

                }

            }

        }
    }

    override fun unbind(holder: OrderDiscountHolder) {}

    // The smaller of the user's points and the rate-based share of the price left after the discount.
    fun maxUsableDiscount(): Double {

        val minPoint = userPoint.toDouble()

        // Example: price 30000, appliedDiscount 5000 and discountRate 10 give floor(25000 * 10 /
        // 100) = 2500. With userPoint 1800 the result is 1800, and with 4000 it is 2500.
        val couponLeftPrice = price - (appliedDiscount)
        val couponPoint = when (discountRate) {
            // A zero rate skips the multiplication and allows no points at all.
            0 -> 0.0
            else -> floor(couponLeftPrice * discountRate / 100)
        }
        return if (couponPoint < minPoint) couponPoint else minPoint

    }

    /**
     * Mutable flag passed by reference to the holder as limitState. isUseMaxPoint picks between
     * the "cancel use" and "max use" button looks.
     */
    data class ItemCache(
        var isUseMaxPoint : Boolean = false,
    )

}

/** The point amount field, which the holder also watches (et_use_point). */
private val EpoxyItemOrderDiscountBinding.pointInput
    get() = etUsePoint

/** The use-all / cancel button of the point field (btn_all_use_point). */
private val EpoxyItemOrderDiscountBinding.btnPoint
    get() = btnAllUsePoint
