/*
 * The three @EpoxyAttribute fields are set before the model is added, and bind copies them into
 * the holder's views; the holder keeps no state of its own.
 */
package app.epoxy

import android.graphics.Color
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItem1ProductTitleBinding

/**
 * A section title on the product page ("코디상품", "태그", ...): the title on the typeView's
 * background, with the sponsored label shown for sponsored sections.
 */
@EpoxyModelClass
abstract class ProductTitleModel : BindingEpoxyModel<ProductTitleModel.ProductTitleHolder>() {

    @EpoxyAttribute
    @JvmField var title: String? = null

    @EpoxyAttribute
    @JvmField var typeView: ProductTypeView? = null

    @EpoxyAttribute
    @JvmField var isSponsored: Boolean = false

    override fun bind(holder: ProductTitleHolder) {
        with(holder.binding) {
            tvTitle.text = title
            // With a null typeView the background is left as the recycled view last had it.
            // BACK_GROUND_FFFFFF parses "#FFFFFF" to opaque white.
            typeView?.let { root.setBackgroundColor(Color.parseColor(it.color)) }
            // GONE rather than INVISIBLE, so a title that is not sponsored leaves no empty space
            // where the label would be.
            tvSponsored.visibility = if (isSponsored) View.VISIBLE else View.GONE
        }
    }

    override fun unbind(holder: ProductTitleHolder) {}

    final override fun createNewHolder(parent: ViewParent): ProductTitleHolder = ProductTitleHolder()

    class ProductTitleHolder : ViewBindingHolder<EpoxyItem1ProductTitleBinding>(EpoxyItem1ProductTitleBinding::bind)
}
