/*
 * Epoxy model for an empty-state row. bind hands onMoreClick to the NothingViewHolder and sets the
 * root's height to half the screen width. It can hide the root and reveal it 500 ms later, then
 * applies the title, optional top icon, more button, height override and top margin from uiModel.
 */
package app.ui.items

import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BindingEpoxyModel
import app.model.NoItemHolderData
import app.ui.extension.DensityUtil
import com.brandicorp.brandi3.R

abstract class NothingItem() : BindingEpoxyModel<NothingViewHolder>() {
    @JvmField
    var uiModel: NoItemHolderData? = null
    @JvmField
    var onMoreClick: (() -> Unit)? = null
    /**
     * One-shot flag. bind clears it after it schedules the delayed reveal, so later binds of the
     * same model show the row at once.
     */
    var shouldAnimate: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.item_nothing_temp
    override fun createNewHolder(parent: ViewParent): NothingViewHolder {
        return NothingViewHolder()
    }
    override fun unbind(holder: NothingViewHolder) {
    }

    override fun bind(
        holder: NothingViewHolder
    ) {
        holder.onMoreClick = onMoreClick

        val binding = holder.binding

        val tvContent = binding.tvContent


        binding.root.run {
            // Half the screen width becomes the root's height. For example, a width of 1080 gives
            // a height of 540.
            val screenWidth = context.let { DensityUtil.screenWidth(it) / 2 }
            layoutParams.height = screenWidth
            if(shouldAnimate){
                visibility = View.INVISIBLE
                // The root stays INVISIBLE, so it keeps its space while hidden. ShowRootRunnable
                // sets it back to VISIBLE after the 500 ms delay.
                postDelayed(
                    ShowRootRunnable(binding),
                    500
                )
                shouldAnimate = false
            }else{
                visibility = View.VISIBLE
            }
        }

        // When uiModel is null, the text, icon, button and sizes keep whatever the reused view
        // held before.
        uiModel?.let { data ->
            data.run {
                val marginTop = data.marginTop
                val changeHeight = data.changeHeight
                val moreButtonText = data.buttonText
                val content = data.title
                val image = data.image
                tvContent.text = content
                // Zero means no icon. Any other value is used as a drawable resource id and drawn
                // above the text.
                if (image != 0) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        image,
                        0,
                        0
                    )
                } else {
                    // Clears the drawables so that a reused view does not keep an icon from an
                    // earlier bind.
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
                binding.btnMore.run {
                    visibility = if (moreButtonText.length > 0) View.VISIBLE else View.GONE
                    text = moreButtonText
                }
                // Zero leaves the current height alone, so a height set by an earlier bind of a
                // reused holder stays.
                if (changeHeight != 0){
                    binding.layout.layoutParams.height = changeHeight
                }
                if (marginTop != 0){
                    // The cast requires tvContent's parent to use ConstraintLayout params. For
                    // example, a marginTop of 24 sets the top margin to 24 and the other three to
                    // 0. Assigning the params back makes the view lay out again.
                    val layoutParams = tvContent.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0,marginTop,0,0)
                    tvContent.layoutParams = layoutParams
                }
            }
        }
    }
}
