/*
 * Epoxy model that writes its single text attribute into the subtitle view of a TitleTextHolder.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.FItem1ProductContentTitleBinding

@EpoxyModelClass
abstract class TitleTextModel : BindingEpoxyModel<TitleTextModel.TitleTextHolder>() {
    @EpoxyAttribute
    var text: String? = null

    /**
     * Null text shows an empty subtitle rather than a recycled row's old text.
     */
    override fun bind(holder: TitleTextHolder) {
        holder.binding.subtitleText.text = text
    }

    /**
     * Leaves the text in place until the next bind.
     */
    override fun unbind(holder: TitleTextHolder) {}
    final override fun createNewHolder(parent: ViewParent): TitleTextHolder = TitleTextHolder()

    class TitleTextHolder : ViewBindingHolder<FItem1ProductContentTitleBinding>(FItem1ProductContentTitleBinding::bind)

}
