/*
 * Builds an Epoxy row for a customer center section: bind fills two consulting-hours lines and a
 * rest-time line from serviceCenter.product, and shows or hides the content block according to
 * expanded. The model never flips expanded itself. A header click in the holder reports the
 * opposite value through OnExpandListener, and the listener's owner has to supply a new model with
 * the changed flag before the row opens or closes. bind copies the listener and flag into the
 * holder first, because the click handlers wired once in initView read them from there.
 */
package app.epoxy

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemProductBottomCustomerCenterBinding
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

abstract class CustomerCenterModel : BindingEpoxyModel<CustomerCenterModel.CustomerCenterHolder>() {

    /**
     * Receives the requested state, already inverted from the current expanded value, when the
     * header is clicked.
     */
    interface OnExpandListener {
        fun onExpandChanged(expanded: Boolean)
    }

    @EpoxyAttribute
    @JvmField
    var serviceCenter: TextsData.DataEntity.ServiceCenterBean? = null

    @EpoxyAttribute
    @JvmField
    var label: String? = null

    @EpoxyAttribute
    @JvmField
    var expanded: Boolean = false

    /**
     * hash = false keeps the listener out of Epoxy's change detection, so passing a fresh listener
     * instance on each build does not count as a model change.
     */
    @EpoxyAttribute(hash = false)
    @JvmField
    var listener: OnExpandListener? = null

    final override fun createNewHolder(parent: ViewParent) = CustomerCenterHolder()

    final override fun bind(holder: CustomerCenterHolder) {
        // These copies must happen on every bind, because a recycled holder may still carry
        // another model's listener and state.
        holder.expandListener = listener
        holder.expanded = expanded

        with(holder.binding) {
            // The texts, the content visibility and the arrow are updated only when both
            // serviceCenter and its product are present; otherwise the views keep whatever they
            // last showed.
            serviceCenter?.product?.let { product ->
                val context = root.context

                tvKakaoConsulting.text = buildConsultingText(
                    context,
                    context.getString(R.string.consult_kakao),
                    product.kakao_consulting_time_text ?: ""
                )
                tvCallConsulting.text = buildConsultingText(
                    context,
                    context.getString(R.string.consult_call),
                    product.call_consulting_time_text ?: ""
                )
                tvCustomerCenterRestTime.text = product.today_delivery_consulting_rest_time_text
                // When expanded, the content is shown with the up arrow. When collapsed, the
                // content is GONE, so it takes no space, and the down arrow is shown.
                clContent.visibility = if (expanded) View.VISIBLE else View.GONE
                ivArrow.setImageResource(
                    if (expanded) {
                        R.drawable.ic_arrowup_line_r
                    } else {
                        R.drawable.ic_arrowdown_line_r
                    }
                )
            }
        }
    }

    final override fun onUnbind(holder: CustomerCenterHolder) {}

    /**
     * Holds the view binding plus the listener and expanded flag that the latest bind copied in.
     */
    class CustomerCenterHolder :
        ViewBindingHolder<EpoxyItemProductBottomCustomerCenterBinding>(EpoxyItemProductBottomCustomerCenterBinding::bind) {
        var expandListener: OnExpandListener? = null
        var expanded: Boolean = false

        /**
         * The handlers are attached once when the holder is created, so they read expandListener
         * and expanded at click time instead of capturing the values from a single bind.
         */
        override fun initView() {
            with(binding) {
                // Clicks are throttled to one per second
                clCustomerCenter.postDelayedAction(1000L, action = {
                    expandListener?.onExpandChanged(!expanded)
                })
                clBtnKakaoConsulting.postDelayedAction(1000L, action = {})
                // Opens the system dialer without a number filled in.
                clBtnCallConsulting.postDelayedAction(1000L, action = {
                    root.context.startActivity(Intent(Intent.ACTION_DIAL))
                })
            }

        }
    }

    companion object {
        /** Bold dark label followed by the lighter, smaller consulting hours. */
        fun buildConsultingText(
            context: Context,
            prefix: String,
            suffix: String
        ): SpannableStringBuilder {
            // For example, prefix "Kakao" (length 5) and suffix "10-18" give "Kakao 10-18". The
            // prefix spans then cover 0..5, the space at index 5 is left unstyled, and the suffix
            // spans cover 6..11.
            val spanned = SpannableStringBuilder(prefix + " " + suffix)
            spanned.apply {
                // The first three spans cover only the prefix, from 0 until prefix.length: bold,
                // gray90 and 14, where the true flag makes the size dip units.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.gray90)),
                    0,
                    prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The last three spans start at prefix.length + 1 to skip the joining space and
                // run to the end of the text: normal weight, gray70 and 13 dip.
                setSpan(
                    StyleSpan(Typeface.NORMAL),
                    prefix.length + 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.gray70)),
                    prefix.length + 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(13, true),
                    prefix.length + 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spanned
        }
    }
}
