/*
 * Draws a horizontal divider line inside an Epoxy item, with an optional pixel height, a parsed
 * color string and fixed 16dp side padding on the root.
 */
package app.epoxy

import android.graphics.Color
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemLinePaddingBinding
import app.ui.ScreenMetrics.dpToPx

@EpoxyModelClass(layout = R.layout.epoxy_item_line_padding)
abstract class LinePaddingModel : BindingEpoxyModel<LinePaddingModel.LinePaddingHolder>() {

    /**
     * JvmField exposes these as plain fields for the generated model subclass; a null height keeps
     * the height from the layout.
     */
    @EpoxyAttribute
    @JvmField
    var height: Int? = null

    @EpoxyAttribute
    @JvmField
    var color: String = "#f2f4f7"

    @JvmField
    val horizontalPadding: Int = dpToPx(16f)

    override fun createNewHolder(parent: ViewParent): LinePaddingHolder {
        return LinePaddingHolder()
    }

    override fun bind(holder: LinePaddingHolder) {
        holder.binding.viewLine.let { divider ->
            height?.let {
                divider.layoutParams.height = it
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // color must be a valid color string.
            divider.setBackgroundColor(Color.parseColor(color))
        }

        holder.binding.root.let { root ->
            root.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
    }

    override fun unbind(holder: LinePaddingHolder) {
    }

    class LinePaddingHolder : ViewBindingHolder<EpoxyItemLinePaddingBinding>(EpoxyItemLinePaddingBinding::bind)
}
