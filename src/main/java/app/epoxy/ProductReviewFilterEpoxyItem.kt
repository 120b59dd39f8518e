package app.epoxy

import android.os.Bundle
import android.view.ViewParent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.databinding.FilterBarBinding
import app.filter.ProductFilter
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import reviewfilter.ReviewCategoryFilterTypeItem

@EpoxyModelClass
internal abstract class ProductReviewFilterEpoxyItem : BindingEpoxyModel<ProductReviewFilterEpoxyItem.ItemHolder>() {
    @EpoxyAttribute
    var selected: Boolean = false
    @EpoxyAttribute
    var clickHandler: (() -> Unit)? = null
    @EpoxyAttribute
    var showDivider: Boolean = false
    @EpoxyAttribute
    var titleModel: ProductFilter? = null
    @EpoxyAttribute
    var countModel: ReviewCategoryFilterTypeItem? = null
    @EpoxyAttribute
    var onSelectListener: ((selectedValue: Bundle) -> Unit)? = null
    @EpoxyAttribute
    var onLabelListener: ((selectedValue: Bundle) -> Unit)? = null
    @EpoxyAttribute
    var filterKey: String? = null
    @EpoxyAttribute
    var filterValue: String? = null
    @EpoxyAttribute
    var trackingName: String? = null
    @EpoxyAttribute
    var categoryName: String? = null
    @EpoxyAttribute
    var analyticsName: String? = null

    /**
     * Values are copied onto the holder because the click actions set up in initView read these
     * holder fields when the click happens, so they always see the most recent bind.
     */
    override fun bind(holder: ItemHolder) {
        holder.let {
            it.clickHandler = clickHandler
            it.titleModel = titleModel
            it.onSelectListener = onSelectListener
            it .onLabelListener = onLabelListener
            it.filterKey = filterKey
            it.filterValue = filterValue
            it.trackingName = trackingName
            it.categoryName = categoryName
            it.countModel = countModel
        }
        holder.binding.let {
            it.photoReviewText.isSelected = selected
            it.orderText.text = titleModel?.title()
            it.filterContainer.isVisible = showDivider
            // A missing countModel counts as zero, and a zero count hides the badge, so "0" is
            // never shown.
            val count = countModel?.getTotalCount()?:0
            it.filterCount.isGone = count == 0
            it.filterCount.text = count.toString()
        }
    }

    override fun unbind(holder: ItemHolder) {
    }


    override fun createNewHolder(parent: ViewParent) = ItemHolder()

    internal class ItemHolder : ViewBindingHolder<FilterBarBinding>(FilterBarBinding::bind) {
        var clickHandler: (() -> Unit)? = null
        var onSelectListener: ((selectedValue: Bundle) -> Unit)? = null
        var onLabelListener: ((selectedValue: Bundle) -> Unit)? = null
        var titleModel: ProductFilter? = null
        var countModel: ReviewCategoryFilterTypeItem? = null
        var categoryName: String? = null
        var filterKey: String? = null
        var filterValue: String? = null
        var trackingName: String? = null

        // Click actions are registered once per holder, not on every bind, so they must read
        // holder fields instead of capturing model values.
        override fun initView() {
            with(binding) {
                photoReviewText.run {
                    postDelayedAction(1000L) {
                        SingleToast.make(
                            binding.filterContainer,
                            binding.root,
                            photoReviewText.context,
                            adapterPosition = adapterPosition
                        )
                    }
                }

                orderText.run {
                    postDelayedAction(1000L) {
                        clickHandler?.invoke()

                        val categoryName = titleModel?.name

                        // This is the state before the toggle, so true means this tap removes the
                        // filter.
                        val removeFilter = isSelected

                        //click 이벤트 변경 (선택 사항만)
                        isSelected = !removeFilter

                        // The photo category is built from the photo view and position, not from
                        // the category and tracking names.
                        if (categoryName == AnalyticsName.PHOTO.categoryName) {
                            reviewfilter.BuildPhotoReviewFilterSelectedItems(photoReviewText, adapterPosition)
                        } else {
                            BuildReviewFilterSelectedItems(
                                categoryName,
                                trackingName,
                                removeFilter,
                                adapterPosition
                            )
                        }

                        //선택 이전 콜백
                        onSelectListener?.invoke(Bundle())

                        // A single entry maps filterKey to filterValue. onSelectListener receives
                        // the empty bundle first and then this one, while onLabelListener receives
                        // only this one.
                        val data = Bundle().apply {
                            putString(filterKey, filterValue)
                        }

                        onSelectListener?.invoke(data)
                        onLabelListener?.invoke(data)
                    }
                }

                filterContainer.run {
                    postDelayedAction(1000L) {
                        clickHandler?.invoke()
                    }
                }
            }

        }
    }

}
