/*
 * Concrete Epoxy model for a horizontal product recommendation row, layered on
 * ProductRecommendHorizontalModel2 and implementing Epoxy's GeneratedModel contract. Each chained
 * setter calls onMutation before storing its value. addTo registers the model for debug
 * validation, and the pre- and post-bind hooks then check that no attribute changed after the
 * model was added. equals and hashCode compare the same attributes, so Epoxy's diffing rebinds the
 * row only when displayed data changes, with scrollCache counted only by whether it is set. On a
 * full-impression visibility event, the nested list schedules a delayed VisibleItemsRefresher.
 */
package app.epoxy

import app.eventweb.VisibleItemsRefresher
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.VisibilityState
import brandi.response.ProductListData
import com.brandicorp.brandi3.R

class ProductRecommendHorizontalModel()
    : ProductRecommendHorizontalModel2(), GeneratedModel<ProductRecommendHorizontalModel2.ProductRecommendHolder> {

    init {
        backgroundColor = ""
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: ProductRecommendHorizontalModel2.ProductRecommendHolder
    ) {
        // Partial or hidden visibility states are ignored; only a fully visible row can trigger
        // the refresh.
        if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
            val recyclerView = holder.binding.recyclerView
            with(recyclerView) {
                // The refresh is posted only once per view
                if (!isOrientationLocked) {
                    // The flag is set before posting, so another full-impression event during the
                    // SCROLL_DELAY_MILLIS wait cannot queue a second refresher.
                    isOrientationLocked = true
                    postDelayed(
                        VisibleItemsRefresher(this),
                        SCROLL_DELAY_MILLIS
                    )
                }
            }
        }
    }

    override fun unbind(holder: ProductRecommendHorizontalModel2.ProductRecommendHolder) {
        super.unbind(holder)
    }

    override fun handlePostBind(holder: ProductRecommendHorizontalModel2.ProductRecommendHolder, position: Int) {
        // Compares the model's current state with the one recorded when it was added, and fails if
        // bind itself changed an attribute at this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: ProductRecommendHorizontalModel2.ProductRecommendHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state at add time, which gives the pre- and post-bind checks a
        // baseline to compare against.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Only this concrete class matches, so a plain ProductRecommendHorizontalModel2 is never
        // equal to this model.
        if (other !is ProductRecommendHorizontalModel) return false
        if (!super.equals(other)) return false
        if (products != other.products) return false
        if (selectedFlags != other.selectedFlags) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (categoryId != other.categoryId) return false
        if (moreLabel != other.moreLabel) return false
        if (backgroundColor != other.backgroundColor) return false
        // scrollCache counts only by presence: swapping one cache object for another is not a
        // change, so scroll-state updates alone do not cause a rebind.
        if ((scrollCache == null) != (other.scrollCache == null)) return false

        return true
    }

    /**
     * Mirrors equals field by field so that equal models hash alike. scrollCache adds 0 or 1 to
     * match its presence-only comparison, and any null attribute contributes 0, so a model with
     * only title set hashes as if every other field were empty.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + (products?.hashCode() ?: 0)
        result = 31 * result + (selectedFlags?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        // 961 = 31 * 31: referral6 is always null
        result = 961 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (moreLabel?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (if (scrollCache == null) 0 else 1)
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.epoxy_item_product_recommend_horizontal

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ProductRecommendHorizontalModel2.ProductRecommendHolder
    ) {
    }

    override fun toString(): String {
        return "ProductRecommendHorizontal1Item_{recommendProductList=${products}, isBookMarkList=${selectedFlags}, referral2=${title}, referral6=null, zoning=${subtitle}, zoningNumber=${categoryId}, clickName=${moreLabel}, backGroundColor=${backgroundColor}, itemCache=${scrollCache}" + "}" + super.toString()
    }

    override fun onUnbind(
        holder: ProductRecommendHorizontalModel2.ProductRecommendHolder
    ) {
    }

    /**
     * Overridden only to narrow the return type, so the call can stay in a chain with this class's
     * setters.
     */
    override fun id(id: CharSequence?): ProductRecommendHorizontalModel {
        super.id(id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): ProductRecommendHorizontalModel {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun products(products: List<ProductListData.ProductDataBean>?): ProductRecommendHorizontalModel {
        onMutation()
        this.products = products
        return this
    }

    /** Each product's bookmark flag, in product order; a missing flag counts as not bookmarked. */
    fun selectedFlags(selectedFlags: List<Boolean?>?): ProductRecommendHorizontalModel {
        onMutation()
        // For example, [true, null, false] becomes [true, false, false]. A null list stays null,
        // and the result is a new ArrayList, so later edits to the caller's list do not reach the
        // model.
        this.selectedFlags = selectedFlags?.mapTo(ArrayList()) { it == true }
        return this
    }

    fun title(title: String?): ProductRecommendHorizontalModel {
        onMutation()
        this.title = title
        return this
    }

    fun subtitle(subtitle: String?): ProductRecommendHorizontalModel {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun categoryId(categoryId: Int?): ProductRecommendHorizontalModel {
        onMutation()
        this.categoryId = categoryId
        return this
    }

    fun moreLabel(moreLabel: String?): ProductRecommendHorizontalModel {
        onMutation()
        this.moreLabel = moreLabel
        return this
    }

    fun backgroundColor(backgroundColor: String?): ProductRecommendHorizontalModel {
        onMutation()
        this.backgroundColor = backgroundColor
        return this
    }

    /**
     * When a cache is already set, replacing it with a different non-null cache leaves equals and
     * hashCode unchanged.
     */
    fun scrollCache(scrollCache: ItemCache?): ProductRecommendHorizontalModel {
        onMutation()
        this.scrollCache = scrollCache
        return this
    }

}
