package app.epoxy

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewParent
import androidx.core.content.ContextCompat
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import app.util.text.StringHelper
import brandi.response.BookMarkRoute.OrderModelGroup
import cart.listeners.ProductListListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDialogProductOptionTitleBinding

@EpoxyModelClass(layout = R.layout.epoxy_item_dialog_product_option_title)
abstract class ProductOptionTitleModel : BindingEpoxyModel<ProductOptionTitleModel.ProductOptionTitleHolder>() {
    @EpoxyAttribute @JvmField var expanded: Boolean = false
    @EpoxyAttribute @JvmField var title: String? = null
    @EpoxyAttribute @JvmField var highlightText: String? = null
    @EpoxyAttribute @JvmField var option: ProductListListener? = null
    @EpoxyAttribute var indent: Int = 0
    @EpoxyAttribute @JvmField var optionList: List<Triple<String, String, ArrayList<OrderModelGroup.OrderItemData>>>? = null
    @EpoxyAttribute @JvmField var selectedOptions: ArrayList<Triple<String, String, ArrayList<OrderModelGroup.OrderItemData>>>? = null

    override fun unbind(holder: ProductOptionTitleHolder) {
    }

    override fun createNewHolder(parent: ViewParent): ProductOptionTitleHolder {
        return ProductOptionTitleHolder()
    }

    override fun bind(holder: ProductOptionTitleHolder) {
        holder.indent = indent
        holder.expanded = expanded
        holder.option = option
        holder.title = title
        holder.highlightText = highlightText
        holder.optionList = optionList
        holder.selectedOptions = selectedOptions
        with(holder) {
            binding.run {
                tvTitle.text = title
                highlightText?.let { highlightText ->
                    val formattedString = StringHelper.formatTemplate(title, "", highlightText)
                    val spanStartIndex = formattedString.length - highlightText.length
                    val spannableStringBuilder = SpannableStringBuilder(formattedString).apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(tvTitle.context, R.color.g1000)),
                            spanStartIndex,
                            formattedString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvTitle.text = spannableStringBuilder
                }
            }
        }
        holder.binding.ivArrow.run {
            setImageResource(if (holder.expanded == true) R.drawable.ic_drop_up_black_16_pt else R.drawable.ic_drop_down_black_16_pt)
        }
        if (holder.expanded == true) {
            holder.binding.clRootLayout.background = ColorDrawable(ContextCompat.getColor(holder.binding.clRootLayout.context, R.color.g50))
        } else {
            if (holder.highlightText != null) {
                holder.binding.clRootLayout.background = ColorDrawable(ContextCompat.getColor(holder.binding.clRootLayout.context, R.color.g50))
            } else {
                holder.binding.clRootLayout.background = ColorDrawable(ContextCompat.getColor(holder.binding.clRootLayout.context, R.color.g000))
            }
        }
    }

    class ProductOptionTitleHolder : ViewBindingHolder<EpoxyItemDialogProductOptionTitleBinding>(EpoxyItemDialogProductOptionTitleBinding::bind) {
        var indent: Int = 0
        var expanded: Boolean = false
        var title: String? = null
        var highlightText: String? = null
        var option: ProductListListener? = null
        var optionList: List<Triple<String, String, ArrayList<OrderModelGroup.OrderItemData>>>? = null
        var selectedOptions: ArrayList<Triple<String, String, ArrayList<OrderModelGroup.OrderItemData>>>? = null

        override fun initView() {
            binding.itemView.postDelayedAction(1000L) {
            }
        }
    }
}
