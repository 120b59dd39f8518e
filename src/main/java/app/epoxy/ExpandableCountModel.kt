/*
 * Binds a count and an expand arrow into an OrderProductTitleHolder and copies this model's
 * listener and expanded flag into that holder, where the arrow's click callback uses them. Only
 * count is an Epoxy attribute; listener and expanded are plain fields and play no part in the
 * attribute-based model state. The pre- and post-bind handlers forward to the abstract short-named
 * hooks.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.bookmark.ui3.ActionReducer
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R

@EpoxyModelClass
abstract class ExpandableCountModel:BindingEpoxyModel<OrderProductTitleHolder>() {
    @JvmField
    var listener:ActionReducer?=null
    @JvmField
    var expanded:Boolean=false

    @EpoxyAttribute
    @JvmField
    var count:Int=0

    /**
     * The holder's arrow callback reports the expanded value copied here, so it reflects the state
     * at the last bind.
     */
    override fun bind(holder: OrderProductTitleHolder) {
        holder.listener = listener
        holder.expanded = expanded
        with(holder.binding) {
            ivArrow.apply{
                // Caps the shown count: 150 gives "99+", 99 gives "99", 0 gives "0".
                tvTotalCount.text=if(count>99) "99+" else "$count"
                // The up arrow shows when expanded and the down arrow otherwise, with both set on
                // every bind so recycled rows stay correct.
                if(expanded) {
                    setImageResource(R.drawable.ic_arrowup_line_r)
                } else {
                    setImageResource(R.drawable.ic_arrowdown_line_r)
                }
            }
        }
    }

    override fun unbind(holder: OrderProductTitleHolder) {}
    final override fun createNewHolder(parent: ViewParent): OrderProductTitleHolder = OrderProductTitleHolder()

    // Epoxy's calls reach the item under the short names it overrides: c and a the checks before
    // and after a bind, z unbind; w is Epoxy's debug validation.
    abstract fun c(position: Int, holder: OrderProductTitleHolder)

    abstract fun a(position: Int, holder: OrderProductTitleHolder)

    abstract fun z(holder: OrderProductTitleHolder)

    protected fun w(position: Int, descriptionOfChange: String) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position)
    }

    /**
     * The EpoxyViewHolder argument is ignored; only the typed holder and position reach c.
     */
    fun handlePreBind(holder_: EpoxyViewHolder, holder: OrderProductTitleHolder, position: Int) {
        c(position, holder)
    }

    fun handlePostBind(holder: OrderProductTitleHolder, position: Int) {
        a(position, holder)
    }
}
