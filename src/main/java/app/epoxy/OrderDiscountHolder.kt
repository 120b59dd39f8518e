/*
 * Holds the order discount row, where the user picks a coupon and types points to spend. initView
 * wires the point field to a debounced text-change flow. That flow clamps the typed amount against
 * a coupon-percent cap and minUsePoint, rewrites the field when the typed value is larger than the
 * result, and reports the result through pointChangeListener. The owning model must fill the
 * numeric fields, limitState and both listeners before the user types, because each emission reads
 * them at that moment.
 */
package app.epoxy

import android.text.InputType
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlin.math.floor
import app.base.ui.ViewBindingHolder
import app.ui.PriceFormatter
import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction
import logging.AppLogger
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderDiscountBinding
import reactivecircus.flowbinding.android.widget.textChanges

class OrderDiscountHolder : ViewBindingHolder<EpoxyItemOrderDiscountBinding>(OrderDiscountBindFunction) {
    /**
     * Both listeners are lateinit: invoking one before the model assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var couponSelectListener: () -> Unit
    lateinit var pointChangeListener: (Double) -> Unit

    @JvmField
    var couponPercent = 0
    var orderAmount = 0.0
    @JvmField
    var pointUnit = 0
    @JvmField
    var minUsePoint = 0
    var pointBalance = 0.0
    var usedPoints = 0.0
    /**
     * isUseMaxPoint is reset to false on each text emission and set true whenever either cap cuts
     * the typed amount.
     */
    var limitState: PointUsageModel.ItemCache? = null
    /** The point text the model bound last (empty or "0" when no point is used). */
    var inputText: String = ""
    /**
     * Only the last text within 100 ms of typing is processed, so intermediate keystrokes do not
     * each trigger a clamp.
     */
    private val debounceMs: Long = 100

    override fun initView() {
        binding.run {
            etUsePoint.inputType = InputType.TYPE_CLASS_NUMBER
            // findViewTreeLifecycleOwner walks the view's ancestors, so the scope is looked up
            // here only if the row is already attached; otherwise the same flow is started from
            // the attach callback below.
            if (root.isAttachedToWindow) {
                AppLogger.d("etUsePoint.findViewTreeLifecycleOwner()?.lifecycleScope " + etUsePoint.findViewTreeLifecycleOwner()?.lifecycleScope)

                // Clamps the entered points to the allowed maximum
                etUsePoint.textChanges().debounce(debounceMs).onEach {
                    limitState?.isUseMaxPoint = false
                    var usableValue = 0.0
                    val trimmedText = EditTextUtil.getTrimmedText(etUsePoint)
                    if (trimmedText.isNotEmpty()) {
                        var etAmount = trimmedText.replace(",", "").toDouble()

                        val leftPrice =
                            this@OrderDiscountHolder.orderAmount - this@OrderDiscountHolder.usedPoints

                        // Example: orderAmount 50000, usedPoints 0 and couponPercent 10 give
                        // floor(50000 * 10 / 100) = 5000; a zero couponPercent makes the cap 0, so
                        // no points can be used.
                        usableValue =
                            if (couponPercent == 0) 0.0 else floor(
                                leftPrice * couponPercent / 100
                            )

                        // minUsePoint acts as a ceiling on the typed amount: with minUsePoint 3000
                        // and 4000 typed, etAmount becomes 3000.
                        if (minUsePoint.toDouble() <= etAmount) {
                            limitState?.isUseMaxPoint = true
                            etAmount = minUsePoint.toDouble()
                        }
                        // The result is the smaller of the coupon cap and the capped typed amount;
                        // continuing the example, 5000 is more than 3000, so usableValue becomes
                        // 3000. Empty text skips all of this and reports 0.
                        if (usableValue <= etAmount) {
                            limitState?.isUseMaxPoint = true
                        } else {
                            usableValue = etAmount
                        }
                    }

                    val pointText = it.toString().replace(",", "").trim()
                    AppLogger.d(">>> etUsePoint.textChanges() " + it + " " + usableValue)
                    // Rewriting the field emits new text, which runs this block again; with 3000
                    // now in the field the value no longer exceeds usableValue, so the loop stops
                    // after one rewrite.
                    if ((pointText.toDoubleOrNull() ?: 0.0) > usableValue
                    ) {
                        etUsePoint.setText(PriceFormatter.format(usableValue))
                    }
                    // Keeps the cursor at the end after setText has replaced the text.
                    etUsePoint.setSelection(etUsePoint.text.length)
                    pointChangeListener(usableValue)
                }.launchInLifecycle(etUsePoint.findViewTreeLifecycleOwner()?.lifecycleScope)
            } else {
                root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // Removing the listener first makes it one-shot, so a later re-attach does
                        // not start a second collector.
                        view.removeOnAttachStateChangeListener(this)
                        AppLogger.d("etUsePoint.findViewTreeLifecycleOwner()?.lifecycleScope " + etUsePoint.findViewTreeLifecycleOwner()?.lifecycleScope)

                        etUsePoint.textChanges().debounce(debounceMs).onEach {
                            limitState?.isUseMaxPoint = false
                            var usableValue = 0.0
                            val trimmedText = EditTextUtil.getTrimmedText(etUsePoint)
                            if (trimmedText.isNotEmpty()) {
                                var etAmount = trimmedText.replace(",", "").toDouble()

                                val leftPrice =
                                    this@OrderDiscountHolder.orderAmount - this@OrderDiscountHolder.usedPoints

                                usableValue =
                                    if (couponPercent == 0) 0.0 else floor(
                                        leftPrice * couponPercent / 100
                                    )

                                if (minUsePoint.toDouble() <= etAmount) {
                                    limitState?.isUseMaxPoint = true
                                    etAmount = minUsePoint.toDouble()
                                }
                                if (usableValue <= etAmount) {
                                    limitState?.isUseMaxPoint = true
                                } else {
                                    usableValue = etAmount
                                }
                            }

                            val pointText = it.toString().replace(",", "").trim()
                            AppLogger.d(">>> etUsePoint.textChanges() " + it + " " + usableValue)
                            if ((pointText.toDoubleOrNull() ?: 0.0) > usableValue
                            ) {
                                etUsePoint.setText(PriceFormatter.format(usableValue))
                            }
                            etUsePoint.setSelection(etUsePoint.text.length)
                            pointChangeListener(usableValue)
                        }.launchInLifecycle(etUsePoint.findViewTreeLifecycleOwner()?.lifecycleScope)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        // 사용하지 않음
                    }
                })
            }

            flApplyCoupon.postDelayedAction(1000) {
                couponSelectListener()
            }
            // Fills the field with the whole pointBalance; the text flow then clamps it and
            // reports the usable amount through pointChangeListener.
            btnAllUsePoint.postDelayedAction(1000) {
                etUsePoint.setText(PriceFormatter.format(pointBalance))
            }

            ivPointTooltip.postDelayedAction(1000) {
                MessageDialogBuilder(root.context).text(R.string.order_point_info)
                    .textGravityCenter()
                    .button1(R.string.common_ok).show()
            }
        }

    }

    /**
     * Passed to the superclass to create the binding from the row's view; as a singleton object,
     * it is shared by every holder.
     */
    object OrderDiscountBindFunction : Function1<View, EpoxyItemOrderDiscountBinding> {
        override fun invoke(it: View): EpoxyItemOrderDiscountBinding {
            return EpoxyItemOrderDiscountBinding.bind(it)
        }
    }
}
