package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.bookmark.ui3.ActionReducer
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R

@EpoxyModelClass
abstract class ExpandableCountModel:BindingEpoxyModel<OrderProductTitleHolder>() {
    var listener:ActionReducer?=null
    var expanded:Boolean=false

    @EpoxyAttribute
    var count:Int=0

    override fun bind(holder: OrderProductTitleHolder) {
        holder.listener = listener
        holder.expanded = expanded
        with(holder.binding) {
            ivArrow.apply{
                // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
                tvTotalCount.text=if(count>99) "99+" else "$count"
                if(expanded) {
                    setImageResource(R.drawable.ic_arrowup_line_r)
                } else {
                    setImageResource(R.drawable.ic_arrowdown_line_r)
                }
            }
        }
    }

    /**
     * Nothing is reset here; the next bind overwrites the text and the arrow.
     */
    final override fun unbind(holder: OrderProductTitleHolder) {}
    final override fun createHolder(parent: ViewParent): OrderProductTitleHolder = OrderProductTitleHolder()

}
