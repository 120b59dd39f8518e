/*
 * Draws one divider-style item in an Epoxy list. createNewHolder supplies a LineColorHolder, and
 * bind sets the bottom view's height and background from whichever attributes are set, then zeroes
 * its margins.
 */
package app.epoxy

import android.graphics.Color
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemLineColorBinding
import com.airbnb.epoxy.EpoxyAttribute

abstract class LineColorModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

    @EpoxyAttribute
    var lineHeight: Int? = null

    @EpoxyAttribute
    var lineColor: String? = null

    @EpoxyAttribute
    var lineBackgroundRes: Int? = null

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return LineColorHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        val h = holder as LineColorHolder
        val binding = h.binding

        // Each attribute is applied only when it is non-null. If both lineColor and
        // lineBackgroundRes are set, the resource is applied last, so it is the background that
        // stays; Color.parseColor throws IllegalArgumentException on text it cannot parse.
        lineHeight?.let { binding.bottomView.layoutParams.height = it }
        lineColor?.let { binding.bottomView.setBackgroundColor(Color.parseColor(it)) }
        lineBackgroundRes?.let { binding.bottomView.setBackgroundResource(it) }

        // This cast holds only when the bottom view's layout params are RecyclerView.LayoutParams;
        // any other type throws ClassCastException.
        binding.bottomView.run {
            (layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        holder as LineColorHolder
    }
}

class LineColorHolder : ViewBindingHolder<EpoxyItemLineColorBinding>(EpoxyItemLineColorBinding::bind)
