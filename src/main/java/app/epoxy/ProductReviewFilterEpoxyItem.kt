package app.epoxy

import android.os.Bundle
import android.view.ViewParent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.databinding.FilterBarBinding
import app.filter.OrderFilter
import app.filter.ProductFilter
import app.navigation.FilterNavigationEvent
import app.util.PhotoReviewFilterClick
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import reviewfilter.ReviewCategoryFilterTypeItem

@EpoxyModelClass
abstract class ProductReviewFilterEpoxyItem : BindingEpoxyModel<ProductReviewFilterEpoxyItem.ItemHolder>() {
    /** Clothing shows the size filter (filterContainer); other products show only sort and photo. */
    @EpoxyAttribute
    var isCloth: Boolean = false
    @EpoxyAttribute
    var isPhotoOnlySelected: Boolean = false
    /** Gets the result of the sort dialog that the sort text opens. */
    @EpoxyAttribute
    var onFilterChanged: ((Bundle) -> Unit)? = null
    @EpoxyAttribute
    var productFilter: ProductFilter? = null
    @EpoxyAttribute
    var reviewCategoryFilterTypeItem: ReviewCategoryFilterTypeItem? = null
    /** Called with the new photo-only state when the photo filter is tapped. */
    @EpoxyAttribute
    var onPhotoOnlyClick: ((Boolean) -> Unit)? = null
    /** Gets the result of the size filter dialog that the filter button opens. */
    @EpoxyAttribute
    var onCategoryClick: ((Bundle) -> Unit)? = null
    @EpoxyAttribute
    var productName: String? = null
    @EpoxyAttribute
    var productId: String? = null
    @EpoxyAttribute
    var storeType: String? = null
    @EpoxyAttribute
    var beforePageName: String? = null
    @EpoxyAttribute
    var enterPageName: String? = null

    /**
     * Values are copied onto the holder because the click actions set up in initView read these
     * holder fields when the click happens, so they always see the most recent bind.
     */
    override fun bind(holder: ItemHolder) {
        holder.let {
            it.clickHandler = onPhotoOnlyClick
            it.categoryName = enterPageName
            it.filterKey = productName
            it.filterValue = productId
            it.trackingName = storeType
            it.onSelectListener = onCategoryClick
            it.countModel = reviewCategoryFilterTypeItem
            it.onFilterChanged = onFilterChanged
            it.productFilter = productFilter
        }
        holder.binding.let {
            it.photoReviewText.isSelected = isPhotoOnlySelected
            it.orderText.text = productFilter?.orderFilter?.let { order -> reviewSortLabel(order) }
            it.filterContainer.isVisible = isCloth
            // A missing size filter counts as zero, and a zero count hides the badge, so "0" is
            // never shown.
            val count = reviewCategoryFilterTypeItem?.totalCount ?: 0
            it.filterCount.isGone = count == 0
            it.filterCount.text = count.toString()
        }
    }

    override fun unbind(holder: ItemHolder) {
    }


    override fun createNewHolder(parent: ViewParent) = ItemHolder()

    class ItemHolder : ViewBindingHolder<FilterBarBinding>(FilterBarBinding::bind) {
        /** Photo-only toggle; PhotoReviewFilterClick calls it with the new state. */
        var clickHandler: ((Boolean) -> Unit)? = null
        // Tracking values of the photo-only toggle: where the list was entered from, product name,
        // product number and store type.
        var categoryName: String? = null
        var filterKey: String? = null
        var filterValue: String? = null
        var trackingName: String? = null
        /** Gets the size filter dialog's result. */
        var onSelectListener: ((Bundle) -> Unit)? = null
        var countModel: ReviewCategoryFilterTypeItem? = null
        /** Gets the sort dialog's result. */
        var onFilterChanged: ((Bundle) -> Unit)? = null
        var productFilter: ProductFilter? = null

        // Click actions are registered once per holder, not on every bind, so they must read
        // holder fields instead of capturing model values.
        override fun initView() {
            with(binding) {
                photoReviewText.postDelayedAction(1000L, PhotoReviewFilterClick(binding, this@ItemHolder))

                orderText.run {
                    postDelayedAction(1000L) {
                        // The sort dialog opens only with a filter to show and a listener for its
                        // result.
                        val filter = productFilter
                        val listener = onFilterChanged
                        if (filter != null && listener != null) {
                            FilterNavigationEvent.GoToOrderFilterEvent(filter, listener).navigate()
                        }
                    }
                }

                filterContainer.run {
                    postDelayedAction(1000L) {
                        // The size filter dialog needs the product number and a result listener.
                        val productId = filterValue
                        val listener = onSelectListener
                        if (productId != null && listener != null) {
                            FilterNavigationEvent.GoToReviewFilterEvent(productId, countModel, listener).navigate()
                        }
                    }
                }
            }

        }
    }

}

/** The review list's sort names: the review sorts are recent, old, high score and low score. */
internal fun reviewSortLabel(order: OrderFilter): String? = when {
    order.isRecent -> "최신순"
    order.isOld -> "오래된순"
    order.highScore -> "평점 높은순"
    order.lowScore -> "평점 낮은순"
    else -> null
}
