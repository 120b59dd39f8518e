/*
 * Binds an expand/collapse arrow. The expanded flag picks the up or down arrow and is copied to
 * the holder's enabled field. Hidden removes the arrow, and the header action is handed to the
 * holder as its listener.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.dialog.filter.default_filter.ChangeChildCategoryAction

abstract class ToggleArrowModel : BindingEpoxyModel<OrdererTitleHolder>() {
    @EpoxyAttribute
    var expanded = false

    @EpoxyAttribute
    var hidden = false

    /**
     * DoNotHash keeps the action out of equals and hashCode, so replacing the action alone does
     * not make Epoxy rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var header: ChangeChildCategoryAction? = null

    override fun createNewHolder(parent: ViewParent): OrdererTitleHolder {
        return OrdererTitleHolder()
    }

    override fun bind(holder: OrdererTitleHolder) {
        with(holder) {
            listener = header
            enabled = expanded
            binding().textView.let { c ->
                c.visibility = if (hidden) View.GONE else View.VISIBLE
                if (expanded) {
                    c.setImageResource(R.drawable.ic_arrowup_line_r)
                } else {
                    c.setImageResource(R.drawable.ic_arrowdown_line_r)
                }
            }
        }
    }

    override fun unbind(holder: OrdererTitleHolder) {
    }
}
