/*
 * Epoxy model for a review filter chip. Bind shows the chip name, sets its selected state,
 * switches the text between bold and normal, and copies chip, selected and listener into the
 * holder. The holder's single click handler is set up once in initView and reports the chip with
 * the opposite of the last-bound selected value. It does not change the chip itself, so the
 * listener must supply new state for a rebuild.
 */
package app.epoxy

import android.graphics.Typeface
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean
import kr.co.quavorix.brandi_app.databinding.EpoxyItemReviewFilterChipBinding

@EpoxyModelClass
abstract class ReviewFilterChipItem : BindingEpoxyModel<ReviewFilterChipItem.ReviewFilterChipHolder>() {

    @EpoxyAttribute
    @JvmField
    var chip: AddBean? = null

    @EpoxyAttribute
    @JvmField
    var selected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var listener: ((chip: AddBean?, isSelected: Boolean) -> Unit)? = null

    override fun bind(holder: ReviewFilterChipHolder) {
        holder.chip = chip
        holder.selected = selected
        holder.listener = listener
        val tvChip = holder.binding.tvChip
        // A null chip leaves the text, selection and typeface as the recycled view last had them.
        chip?.let { chipInfo ->
            tvChip.text = chipInfo.name
            tvChip.isSelected = selected
            if (selected) {
                // Uses the current typeface as the family with the BOLD style.
                tvChip.setTypeface(tvChip.typeface, Typeface.BOLD)
            } else {
                // Builds a NORMAL style from the current typeface, which removes the bold set by
                // an earlier selected bind.
                tvChip.typeface = Typeface.create(tvChip.typeface, Typeface.NORMAL)
            }
        }
    }

    override fun unbind(holder: ReviewFilterChipHolder) {}

    override fun createNewHolder(parent: ViewParent) = ReviewFilterChipHolder()

    class ReviewFilterChipHolder :
        ViewBindingHolder<EpoxyItemReviewFilterChipBinding>(EpoxyItemReviewFilterChipBinding::bind) {
        var chip: AddBean? = null
        var selected: Boolean = false
        var listener: ((chip: AddBean?, isSelected: Boolean) -> Unit)? = null

        override fun initView() {
            binding.tvChip.postDelayedAction(1000L) {
                // Does nothing until bind has set a chip. Otherwise it sends the inverse of the
                // selected value copied at the last bind.
                chip?.let { chipInfo ->
                    listener?.invoke(chipInfo, !selected)
                }
            }
        }

    }
}
