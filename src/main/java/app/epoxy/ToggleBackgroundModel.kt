/*
 * Styles a DeliveryTitleItem from one flag. When highlighted, it paints the content layout one
 * color and shows the text view. Otherwise it uses another color and shows the image view instead,
 * and in both cases the other view is GONE.
 */
package app.epoxy

import android.graphics.Color
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ToggleBackgroundModel : BindingEpoxyModel<DeliveryTitleItem>() {
    @EpoxyAttribute
    var highlighted: Boolean = false

    override fun bind(holder: DeliveryTitleItem) {
        with(holder.binding) {
            // Each branch sets the background and both visibilities, so a recycled holder keeps
            // nothing of the other state.
            if (highlighted) {
                contentLayout.setBackgroundColor(Color.parseColor("#FEF9E7"))
                textView.visibility=View.VISIBLE
                imageView.visibility=View.GONE
            } else {
                contentLayout.setBackgroundColor(Color.parseColor("#FCF0ED"))
                imageView.visibility=View.VISIBLE
                textView.visibility=View.GONE
            }
        }
    }

    final override fun unbind(holder: DeliveryTitleItem) {}
    final override fun createNewHolder(parent: ViewParent): DeliveryTitleItem = DeliveryTitleItem()
}
