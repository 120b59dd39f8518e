/*
 * Draws a divider line on a single view. On bind it sets that view's background to the given
 * drawable, or to a_gap_line when none is given. A height, if one is given, goes into the view's
 * layout params.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.annotation.DrawableRes
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FItemLineBinding

@EpoxyModelClass(layout = R.layout.f_item_line)
abstract class DividerEpoxyItem : BindingEpoxyModel<DividerEpoxyItem.DividerHolder>() {

    /**
     * Pixel height written to the view's layout params; null leaves the params as they are.
     */
    @EpoxyAttribute @JvmField var height: Int? = null
    /** Defaults to a gap_line */
    @EpoxyAttribute @DrawableRes @JvmField var backgroundRes: Int? = null

    override fun unbind(holder: DividerHolder) {
    }

    override fun createNewHolder(parent: ViewParent) = DividerHolder()
    override fun bind(holder: DividerHolder) {
        with(holder.binding.secondView) {
            // The elvis branch runs only when backgroundRes is null, because setBackgroundResource
            // returns Unit, which is non-null.
            backgroundRes?.let { setBackgroundResource(it) }
                ?: setBackgroundResource(R.drawable.a_gap_line) // default value if none provided
            this@DividerEpoxyItem.height?.let { layoutParams.height = it }
        }
    }

    class DividerHolder : ViewBindingHolder<FItemLineBinding>(DividerBinder.BINDER)

    private object DividerBinder {
        val BINDER = { view: View -> FItemLineBinding.bind(view) }
    }
}
