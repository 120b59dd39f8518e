/*
 * bind rebuilds the chip group from tags on every call. Each chip's click listener captures its
 * own tag and sends GoToProductTagListEvent with that tag's id and name.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.navigation.ProductEvent2
import brandi.response.BookMarkRoute
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.chip.Chip
import kr.co.quavorix.brandi_app.databinding.EpoxyItem1ProductTagBinding

/**
 * The product's tags on the product page, one "#name" chip each; a tap opens that tag's product
 * list. Tags without a name are left out.
 */
@EpoxyModelClass
abstract class TagListModel : BindingEpoxyModel<TagListModel.TagListHolder>() {

    @EpoxyAttribute
    @JvmField var tags: List<BookMarkRoute.OrderModelGroup.Tag>? = null

    override fun bind(holder: TagListHolder) {
        val group = holder.binding.tagGroup
        // The holder's view is reused across products, so without this clear a bind would add
        // these chips after the previous product's chips.
        group.removeAllViews()
        tags.orEmpty().forEach { tag ->
            val name = tag.name ?: return@forEach
            group.addView(Chip(group.context).apply {
                text = "#$name"
                setOnClickListener { ProductEvent2.GoToProductTagListEvent(tag.id, name).sendEvent() }
            })
        }
    }

    override fun unbind(holder: TagListHolder) {}

    final override fun createNewHolder(parent: ViewParent): TagListHolder = TagListHolder()

    class TagListHolder : ViewBindingHolder<EpoxyItem1ProductTagBinding>(EpoxyItem1ProductTagBinding::bind)
}
