package app.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R

class ProductReviewFilterEpoxyItem2
    : ProductReviewFilterEpoxyItem(), GeneratedModel<ProductReviewFilterEpoxyItem.ItemHolder> {

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    override fun k(): Int = R.layout.f_item_1_product_review_filter

    // Each field folds in as result * 31 + its hash, with null counting as 0 and a Boolean as 1 or
    // 0.
    override fun hashCode(): Int {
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

    // This must agree with hashCode: every field compared here is also hashed there, so models
    // that are equal hash alike.
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ProductReviewFilterEpoxyItem2) return false
        if (!super.equals(o)) return false
        if (isCloth != o.isCloth) return false
        if (isPhotoOnlySelected != o.isPhotoOnlySelected) return false
        // Unlike the click listeners, onFilterChanged is compared by equality, so a new instance
        // on each build makes the model differ.
        if (onFilterChanged != o.onFilterChanged) return false
        if (productFilter != o.productFilter) return false
        if (reviewCategoryFilterTypeItem != o.reviewCategoryFilterTypeItem) return false
        if ((onPhotoOnlyClick == null) != (o.onPhotoOnlyClick == null)) return false
        if ((onCategoryClick == null) != (o.onCategoryClick == null)) return false
        if (productName != o.productName) return false
        if (productId != o.productId) return false
        if (storeType != o.storeType) return false
        if (beforePageName != o.beforePageName) return false
        if (enterPageName != o.enterPageName) return false
        return true
    }

    // Only data fields are listed here. All listeners are left out of the text.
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

    override fun a(position: Int, holder: ProductReviewFilterEpoxyItem.ItemHolder): Unit =
        w(position, "The model was changed during the bind call.")

    override fun c(position: Int, holder: ProductReviewFilterEpoxyItem.ItemHolder): Unit =
        w(
            position,
            "The model was changed between being added to the controller and being bound."
        )

    override fun z(holder: ProductReviewFilterEpoxyItem.ItemHolder) = Unit

    override fun t(
        heightFraction: Float,
        widthFraction: Float,
        height: Int,
        width: Int,
        holder: ProductReviewFilterEpoxyItem.ItemHolder
    ) = Unit

    override fun v(holder: ProductReviewFilterEpoxyItem.ItemHolder) {
        super.v(holder)
    }

    override fun u(state: Int, holder: ProductReviewFilterEpoxyItem.ItemHolder) = Unit
}
