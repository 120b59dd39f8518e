/*
 * Epoxy model for a two-text row, where firstText fills the title view and secondText the contents
 * view of a DualTextHolder.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.FItem1ProductStoreInfo3Binding

@EpoxyModelClass
abstract class DualTextModel:BindingEpoxyModel<DualTextModel.DualTextHolder>() {
    @EpoxyAttribute
    var firstText:String?=null

    @EpoxyAttribute
    var secondText:String?=null

    /**
     * A null attribute sets null text, which shows an empty view instead of a recycled row's old
     * value.
     */
    override fun bind(holder: DualTextHolder) {
        with(holder.binding) {
            tvContents.text=secondText
            tvTitle.text=firstText
        }
    }

    /**
     * Leaves both texts in place until the next bind.
     */
    override fun unbind(holder: DualTextHolder) {}
    final override fun createNewHolder(parent: ViewParent): DualTextHolder = DualTextHolder()

    class DualTextHolder:ViewBindingHolder<FItem1ProductStoreInfo3Binding>(FItem1ProductStoreInfo3Binding::bind)

}
