/*
 * Epoxy model that shows one title line in the review filter list. bind assigns the title
 * unconditionally, so a null title clears the text view.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemReviewFilterTitleBinding

@EpoxyModelClass(layout = R.layout.epoxy_item_review_filter_title)
abstract class ReviewFilterTitleModel : BindingEpoxyModel<ReviewFilterTitleModel.ReviewFilterTitleHolder>() {

    /**
     * Hashed by Epoxy, so a changed title makes the item rebind.
     */
    @EpoxyAttribute
    @JvmField
    var title: String? = null

    override fun createNewHolder(parent: ViewParent): ReviewFilterTitleHolder = ReviewFilterTitleHolder()

    override fun bind(holder: ReviewFilterTitleHolder) {
        holder.binding.apply {
            tvTitle.text = title
        }
    }

    /**
     * Nothing to release, because bind only sets text.
     */
    override fun unbind(holder: ReviewFilterTitleHolder) {}

    /**
     * Adds nothing beyond the base holder, which binds the title layout through its generated bind
     * function.
     */
    class ReviewFilterTitleHolder : ViewBindingHolder<EpoxyItemReviewFilterTitleBinding>(
        EpoxyItemReviewFilterTitleBinding::bind
    ) {

    }
}
