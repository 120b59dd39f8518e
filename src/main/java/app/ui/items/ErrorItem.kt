/*
 * Epoxy model for an error row. bind hands the more-click callback to the ErrorViewHolder, then
 * shows the content title and a more button whose visibility depends on whether the button text is
 * empty.
 */
package app.ui.items

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.model.dto.ErrorHolderData
import com.brandicorp.brandi3.R

abstract class ErrorItem() : BindingEpoxyModel<ErrorViewHolder>() {
    @JvmField
    var content: ErrorHolderData? = null
    @JvmField
    var onMoreClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_error
    override fun createNewHolder(parent: ViewParent): ErrorViewHolder {
        return ErrorViewHolder()
    }
    override fun unbind(holder: ErrorViewHolder) {
    }

    override fun bind(
        holder: ErrorViewHolder
    ) {
        // Assigned on every bind because holders are reused across models. A null value is passed
        // on too, which clears an earlier callback.
        holder.onMoreClick = onMoreClick

        val binding = holder.binding

        val tvContent = binding.tvContent
        // When content is null, the text and the button keep whatever the view showed before.
        content?.let { data ->
            tvContent.run {
                data.run {
                    val content = title
                    val moreButtonText = buttonText
                    tvContent.text = content
                    // Removes any compound drawable, so the error row shows text with no icon.
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.btnMore.run {
                        // GONE, not INVISIBLE, so the hidden button takes no space. For example,
                        // "" gives GONE and "Retry" gives VISIBLE.
                        visibility = if (moreButtonText.length > 0) View.VISIBLE else View.GONE
                        text = moreButtonText
                    }
                }
            }
        }
    }


}
