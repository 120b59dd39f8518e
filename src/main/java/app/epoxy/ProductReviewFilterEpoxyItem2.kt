/*
 * Adds Epoxy's generated-model plumbing to ProductReviewFilterEpoxyItem: chainable attribute
 * setters, value equality and hashing, and debug checks on changes made after adding. addTo
 * registers the model and records its state, and each setter calls onMutation. handlePreBind and
 * handlePostBind then compare the current state with that record and fail with their messages if
 * it moved. Epoxy compares models through equals and hashCode when the controller rebuilds, so
 * those two decide whether a row is rebound.
 */
package app.epoxy

import android.os.Bundle
import app.filter.ProductFilter
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R
import reviewfilter.ReviewCategoryFilterTypeItem

class ProductReviewFilterEpoxyItem2
    : ProductReviewFilterEpoxyItem(), GeneratedModel<ProductReviewFilterEpoxyItem.ItemHolder> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after the normal add so the model's state at add time is recorded for the pre- and
        // post-bind checks.
        addWithDebugValidation(controller)
    }

    override fun getDefaultLayout(): Int = R.layout.f_item_1_product_review_filter

    override fun hashCode(): Int {
        // Starts from the base hash and folds in each attribute with multiply-by-31 steps,
        // booleans as 1 or 0 and nulls as 0; every field hashed here must also be compared in
        // equals, or equal models could hash apart.
        var result = (super.hashCode() * 28629151 + (if (isCloth) 1 else 0)) * 31 + (if (isPhotoOnlySelected) 1 else 0)
        result = result * 31 + (onFilterChanged?.hashCode() ?: 0)
        result = result * 31 + (productFilter?.hashCode() ?: 0)
        result = result * 31 + (reviewCategoryFilterTypeItem?.hashCode() ?: 0)
        // Listeners only take part by whether they are set.
        result = result * 31 + (if (onPhotoOnlyClick != null) 1 else 0)
        result = result * 31 + (if (onCategoryClick != null) 1 else 0)
        result = result * 31 + (productName?.hashCode() ?: 0)
        result = result * 31 + (productId?.hashCode() ?: 0)
        result = result * 31 + (storeType?.hashCode() ?: 0)
        result = result * 31 + (beforePageName?.hashCode() ?: 0)
        result = result * 31 + (enterPageName?.hashCode() ?: 0)
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ProductReviewFilterEpoxyItem2) return false
        if (!super.equals(o)) return false
        if (isCloth != o.isCloth) return false
        if (isPhotoOnlySelected != o.isPhotoOnlySelected) return false
        // Function values compare with !=, which for Kotlin lambdas is normally identity, so a
        // fresh lambda on each build makes the models unequal.
        if (onFilterChanged != o.onFilterChanged) return false
        if (productFilter != o.productFilter) return false
        if (reviewCategoryFilterTypeItem != o.reviewCategoryFilterTypeItem) return false
        // Like the hash, the click callbacks count only by being set, so replacing one non-null
        // callback with another leaves the models equal.
        if ((onPhotoOnlyClick == null) != (o.onPhotoOnlyClick == null)) return false
        if ((onCategoryClick == null) != (o.onCategoryClick == null)) return false
        if (productName != o.productName) return false
        if (productId != o.productId) return false
        if (storeType != o.storeType) return false
        if (beforePageName != o.beforePageName) return false
        if (enterPageName != o.enterPageName) return false
        return true
    }

    // Omits the three callbacks; the label reads ProductReviewFilterEpoxyItem_ rather than this
    // class's name.
    override fun toString(): String {
        return "ProductReviewFilterEpoxyItem_{" +
                "isCloth=" + isCloth +
                ", isPhotoOnlySelected=" + isPhotoOnlySelected +
                ", productFilter=" + productFilter +
                ", reviewCategoryFilterTypeItem=" + reviewCategoryFilterTypeItem +
                ", productName=" + productName +
                ", productId=" + productId +
                ", storeType=" + storeType +
                ", beforePageName=" + beforePageName +
                ", enterPageName=" + enterPageName +
                "}" + super.toString()
    }

    // Same check after bind, catching setters called from inside bind.
    override fun handlePostBind(holder: ProductReviewFilterEpoxyItem.ItemHolder, position: Int): Unit =
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

    // Fails if a setter ran between addTo and binding, using the state recorded in addTo.
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ProductReviewFilterEpoxyItem.ItemHolder, position: Int): Unit =
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )

    // Visibility callbacks are ignored.
    override fun onVisibilityChanged(
        heightFraction: Float,
        widthFraction: Float,
        height: Int,
        width: Int,
        holder: ProductReviewFilterEpoxyItem.ItemHolder
    ) = Unit

    // Only delegates; nothing extra is cleared on unbind.
    override fun unbind(holder: ProductReviewFilterEpoxyItem.ItemHolder) {
        super.unbind(holder)
    }

    override fun onVisibilityStateChanged(state: Int, holder: ProductReviewFilterEpoxyItem.ItemHolder) = Unit

    // Attribute setters as the controller's model builder calls them; each marks the model as
    // changed first, so a change after it was added is caught by the debug validation.
    fun isCloth(value: Boolean) = apply { onMutation(); isCloth = value }
    fun isPhotoOnlySelected(value: Boolean) = apply { onMutation(); isPhotoOnlySelected = value }
    // Passing null clears a callback; for onFilterChanged the identity of the value also affects
    // equality, unlike the two click callbacks.
    fun onFilterChanged(value: ((Bundle) -> Unit)?) = apply { onMutation(); onFilterChanged = value }
    fun productFilter(value: ProductFilter?) = apply { onMutation(); productFilter = value }
    fun reviewCategoryFilterTypeItem(value: ReviewCategoryFilterTypeItem?) = apply { onMutation(); reviewCategoryFilterTypeItem = value }
    fun onPhotoOnlyClick(value: ((Boolean) -> Unit)?) = apply { onMutation(); onPhotoOnlyClick = value }
    fun onCategoryClick(value: ((Bundle) -> Unit)?) = apply { onMutation(); onCategoryClick = value }
    fun productName(value: String?) = apply { onMutation(); productName = value }
    fun productId(value: String?) = apply { onMutation(); productId = value }
    fun storeType(value: String?) = apply { onMutation(); storeType = value }
    fun beforePageName(value: String?) = apply { onMutation(); beforePageName = value }
    fun enterPageName(value: String?) = apply { onMutation(); enterPageName = value }
}
