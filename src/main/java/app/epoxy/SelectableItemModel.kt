/*
 * Binds a selectable row. bindHolder passes clickListener and selected into the holder and also
 * sets the label view's selected state. Because this runs on every bind, the label shows the
 * current selection even on reused rows.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.event.EventPageActionLambda
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class SelectableItemModel : BindingEpoxyModel<EpoxyFastpayCashReceiptTitleBinding>() {

    @EpoxyAttribute
    var selected = false

    @EpoxyAttribute
    var clickListener: EventPageActionLambda? = null

    override fun createNewHolder(parent: ViewParent): EpoxyFastpayCashReceiptTitleBinding =
            EpoxyFastpayCashReceiptTitleBinding()

    override fun bindHolder(holder: EpoxyFastpayCashReceiptTitleBinding) {
        holder.cashReceiptType = clickListener
        holder.isSelected = selected
        holder.binding.label.isSelected = selected
    }

    override fun unbindHolder(holder: EpoxyFastpayCashReceiptTitleBinding) {}
}
