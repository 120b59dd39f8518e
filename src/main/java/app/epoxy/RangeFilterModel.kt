/*
 * Epoxy model that shows a height range bar. bind copies the listener and the optional min and max
 * step indexes into the holder and, when both are set, gives the bar a range of 0 to 16 and places
 * the thumbs. The holder keeps those values as live state: dragging updates them, the label and
 * the listener, and ending a touch reports the final pair again.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItemRangebarBinding
import com.jaygoo.widget.OnRangeChangedListener

@EpoxyModelClass
abstract class RangeFilterModel : BindingEpoxyModel<RangeFilterModel.RangeFilterHolder>() {
    @EpoxyAttribute
    @JvmField
    var minValue: Int? = null

    @EpoxyAttribute
    @JvmField
    var maxValue: Int? = null

    @EpoxyAttribute
    @JvmField
    var listener: ((Int, Int) -> Unit)? = null

    override fun bind(holder: RangeFilterHolder) {
        holder as RangeFilterHolder
        holder.listener = listener
        val min = minValue
        holder.minValue = min
        val max = maxValue
        holder.maxValue = max
        // With either bound value null the bar is left untouched, and the holder's nulls make both
        // bar callbacks do nothing.
        if (!arrayOf<Any?>(min, max).contains(null)) {
            val from = min!!
            val to = max!!
            val rangeBar = holder.binding.rangeBar
            rangeBar.setRange(0.0f, 16.0f)
            holder.binding.rangeBar.setProgress(from.toFloat(), to.toFloat())
        }
    }

    override fun createNewHolder(parent: ViewParent): RangeFilterHolder = RangeFilterHolder()

    /**
     * Nothing is cleared, so the holder keeps the last listener until the next bind.
     */
    override fun unbind(holder: RangeFilterHolder) {
    }

    class RangeFilterHolder : ViewBindingHolder<EpoxyItemRangebarBinding>(
        EpoxyItemRangebarBinding::bind
    ) {
        /**
         * Shared by bind and both bar callbacks; onRangeChanged overwrites the two values as the
         * thumbs move.
         */
        var listener: ((Int, Int) -> Unit)? = null
        var minValue: Int? = null
        var maxValue: Int? = null
        override fun initView() {
            binding.let { rangeBinding ->
                val rangeBar = rangeBinding.rangeBar
                rangeBar.leftSeekBar.hideIndicator()
                rangeBar.rightSeekBar.hideIndicator()
                rangeBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                    override fun onStopTrackingTouch() {
                        val callback = listener
                        val min = minValue
                        val max = maxValue
                        // Sends the pair last stored by onRangeChanged, only when the listener and
                        // both values are set.
                        if (!arrayOf<Any?>(callback, min, max).contains(null)) {
                            callback!!(min!!, max!!)
                        }
                    }

                    override fun onRangeChanged(leftValue: Float, rightValue: Float, fromUser: Boolean) {
                        val min = minValue
                        val max = maxValue
                        if (!arrayOf<Any?>(min, max).contains(null)) {
                            val from = min!!
                            val to = max!!
                            // Values above 16 leave the state, the listener and the label
                            // unchanged.
                            if (rightValue <= 16.0f) {
                                // toInt truncates, so a thumb at 4.7 becomes step 4.
                                val from = leftValue.toInt()
                                val to = rightValue.toInt()
                                minValue = from
                                maxValue = to
                                listener?.invoke(from, to)
                                // Each step is 5cm, starting at 120cm.
                                rangeBinding.tvSelectHeight.text = if (from == 0 && to == 16) "전체" else {

                                    // Example: steps 2 and 5 give 130~145cm, equal steps 3 give
                                    // 135cm, and 0 with 16 takes the fixed label above.
                                    if (from != to) {
                                        val minSize = from * 5 + 120
                                        val maxSize = to * 5 + 120
                                        "${minSize}~${maxSize}cm"
                                    } else "${from * 5 + 120}cm"

                                }
                            }
                            if (!fromUser) {
                                // Re-apply the progress without triggering this listener again.
                                val rangeSeekBar = rangeBinding.rangeBar
                                rangeSeekBar.setOnRangeChangedListener(null)
                                // from and to here are the values read on entry, not the truncated
                                // ones stored just above, which the inner block shadows.
                                rangeSeekBar.setProgress(from.toFloat(), to.toFloat())
                                rangeSeekBar.setOnRangeChangedListener(this)
                            }
                        }
                    }
                })
            }
        }
    }
}
