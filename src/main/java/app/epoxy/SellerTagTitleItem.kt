/*
 * Epoxy model for a seller header row. bind copies tagData, bookmarked and selected onto the
 * holder. Then, only when tagData is set, it fills the seller image, name, hashtag line and
 * formatted wish count and marks the bookmark button with selected. The holder attaches two
 * actions once, in initView, and hands them itself (and, for the bookmark, its binding), so both
 * read the values copied on the latest bind.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItem1ProductSellerTagTitleBinding
import app.image.ImageLoader
import brandi.response.BookMarkRoute
import app.ui.PriceFormatter
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute

abstract class SellerTagTitleItem : BindingEpoxyModel<ViewBindingHolder<*>>() {

    @EpoxyAttribute
    @JvmField
    var tagData: BookMarkRoute.Seller? = null

    @EpoxyAttribute
    @JvmField
    var selected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var bookmarked: Boolean = false


    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return SellerTagTitleHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        (holder as SellerTagTitleHolder).apply {
            this.tagData = this@SellerTagTitleItem.tagData
            this.bookmarked = this@SellerTagTitleItem.bookmarked
            this.selected = this@SellerTagTitleItem.selected

            binding.apply {
                // With tagData null, nothing below runs, so the views keep whatever this recycled
                // view last showed.
                tagData?.let {
                    ImageLoader.resetImage(it.imageUrl, ivSeller)
                    tvSeller.text = it.name
                    // Tags as "#a #b #c", separated by single spaces.
                    tvTag.text = it.tags.joinToString(" ") { "#${it.name}" }
                    // An empty tags list yields empty text and hides the line; tags a and b, for
                    // example, give "#a #b" and the line is shown.
                    tvTag.visibility = if (tvTag.text.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    tvSellerBookmark.text = PriceFormatter.formatCount(it.wishCount())
                    // selected here is the holder copy set above, which equals the model's value.
                    clBtnBookmark.isSelected = selected
                }
            }
        }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        (holder as SellerTagTitleHolder).apply {
        }
    }

    class SellerTagTitleHolder : ViewBindingHolder<EpoxyItem1ProductSellerTagTitleBinding>(SellerTagTitleBinder) {

        var tagData: BookMarkRoute.Seller? = null
        var selected = false
        var bookmarked = false


        override fun initView() {
            binding.apply {
                tvSeller.postDelayedAction(1000, ShowProductDetailAction(this@SellerTagTitleHolder))
                clBtnBookmark.postDelayedAction(100, ToggleSelectionAction(this@SellerTagTitleHolder, binding))
            }

        }

        private object SellerTagTitleBinder : (View) -> EpoxyItem1ProductSellerTagTitleBinding {
            override fun invoke(view: View): EpoxyItem1ProductSellerTagTitleBinding =
                    EpoxyItem1ProductSellerTagTitleBinding.bind(view)
        }


    }
}
