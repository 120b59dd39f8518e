/*
 * List adapter rows for payment methods that carry a promotion: each OptionFlag becomes one row
 * showing either a method icon or its title, plus the promotion's main and sub text. bindItem
 * chooses the icon from payMethodCode and collapses rows flagged hidden. PaymentPromotionHolder
 * builds its PaymentPromotionBinding by hand in init, so the row view must contain every child
 * that init looks up.
 */
package app.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.recycler.BaseListAdapter
import brandi.response.DeliveryBeans
import com.brandicorp.brandi3.R
import app.databinding.PaymentPromotionBinding

class PaymentPromotionItem :
    BaseListAdapter<DeliveryBeans.OptionFlag, PaymentPromotionItem.PaymentPromotionHolder>() {

    override fun getLayoutId(): Int = R.layout.item_other_payment_type_promotion

    override fun areItemsTheSame(
        oldItem: DeliveryBeans.OptionFlag,
        newItem: DeliveryBeans.OptionFlag,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: DeliveryBeans.OptionFlag,
        newItem: DeliveryBeans.OptionFlag,
    ): Boolean = oldItem.id == newItem.id

    override fun bindItem(holder: PaymentPromotionHolder, item: DeliveryBeans.OptionFlag, position: Int) {
        val binding = holder.binding
        val info = item.promotionInfo
        // A hidden item keeps its place in the list but collapses with GONE; its texts are still
        // bound.
        binding.root.visibility = if (item.hidden) View.GONE else View.VISIBLE
        binding.titleText.text = item.title
        // Null promotion texts become empty strings, and each view shows only when its text is
        // non-empty, so null and empty behave alike.
        binding.contentText.text = info?.text ?: ""
        binding.subContentText.text = info?.subText ?: ""

        binding.contentText.isVisible = info?.text?.isNotEmpty() == true
        binding.subContentText.isVisible = info?.subText?.isNotEmpty() == true

        // Null or unlisted codes give no icon; two of the listed codes share one drawable.
        val icon = when (item.payMethodCode) {
            "nicepay_naver" -> R.drawable.sel_pay_naver_icon
            "kakaopay" -> R.drawable.sel_pay_kakao_icon
            "nicepay_kakao" -> R.drawable.sel_pay_kakao_icon
            "nicepay_payco" -> R.drawable.sel_pay_payco_icon
            "nicepay_toss" -> R.drawable.ic_promotion_tosspay
            else -> null
        }

        // With an icon the title is hidden, and without one the title shows instead, so each row
        // displays exactly one of the two.
        icon?.let {
            binding.imageView.setImageResource(it)
            binding.imageView.isVisible = true
            binding.titleText.isVisible = false
        } ?: run {
            binding.titleText.isVisible = true
            binding.imageView.isVisible = false
        }
    }

    override fun createViewHolder(view: View) = PaymentPromotionHolder(view)

    class PaymentPromotionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: PaymentPromotionBinding

        init {
            // Looks up every required child view; the first one missing is reported by its resource name
            var missingId = R.id.cl_pay_type
            var bound: PaymentPromotionBinding? = null
            // cl_pay_type is only checked for presence and is not passed to the binding. Worked
            // case: if iv_pay_icon and tv_pay exist but tv_pay_content is missing, the chain stops
            // with missingId at tv_pay_content, and the exception names that resource.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_pay_type) != null) {
                missingId = R.id.iv_pay_icon
                val payIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pay_icon)
                if (payIcon != null) {
                    missingId = R.id.tv_pay
                    val pay = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pay)
                    if (pay != null) {
                        missingId = R.id.tv_pay_content
                        val payContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pay_content)
                        if (payContent != null) {
                            missingId = R.id.tv_pay_sub_content
                            val paySubContent =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_pay_sub_content)
                            if (paySubContent != null) {
                                // The root view must be a LinearLayout; any other root throws
                                // ClassCastException here.
                                bound = PaymentPromotionBinding(
                                    view as LinearLayout,
                                    payIcon,
                                    pay,
                                    payContent,
                                    paySubContent,
                                )
                            }
                        }
                    }
                }
            }
            // Throws NullPointerException instead of leaving a partly built holder.
            binding = bound ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }
}
