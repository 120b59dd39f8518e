/*
 * Shows a product title row with the epoxy_item_1_product_title layout, extending
 * ProductTitleModel with chainable setters for title, typeView and isSponsored. Each setter calls
 * onMutation before writing. The row records its hash when added to a controller and compares it
 * before and after bind. Those three fields plus the superclass state make up equals and hashCode,
 * which also tell Epoxy whether a row changed. The id and spanSizeOverride overrides narrow the
 * return type, so a chain keeps this class.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductTitle1EpoxyItem extends ProductTitleModel implements GeneratedModel<ProductTitleModel.ProductTitleHolder> {

    @Override
    public final void onVisibilityStateChanged(int visibilityState, final ProductTitleModel.ProductTitleHolder holder) {
        ProductTitleHolder productTitleHolder = (ProductTitleHolder) holder;
    }

    @Override
    public final void unbind(final ProductTitleModel.ProductTitleHolder viewBindingHolder) {
        super.unbind((ProductTitleHolder) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final ProductTitleModel.ProductTitleHolder itemHolder, final int position) {
        ProductTitleHolder productTitleHolder = (ProductTitleHolder) itemHolder;
        // Compares the current hashCode with the one recorded on add, and reports this message if
        // a field changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductTitleModel.ProductTitleHolder itemHolder, final int position) {
        ProductTitleHolder productTitleHolder = (ProductTitleHolder) itemHolder;
        // The same hash comparison, here catching changes made after add but before the view was
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ProductTitle1EpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            ProductTitle1EpoxyItem productTitle1EpoxyItem = (ProductTitle1EpoxyItem) obj;
            String title = this.title;
            // title is compared by value; a null title equals only another null title.
            if (title == null ? productTitle1EpoxyItem.title != null : !title.equals(productTitle1EpoxyItem.title)) {
                return false;
            }
            ProductTypeView productTypeView = this.typeView;
            // typeView is compared through ProductTypeView.equals, and null matches only null.
            if (productTypeView == null ? productTitle1EpoxyItem.typeView != null : !productTypeView.equals(productTitle1EpoxyItem.typeView)) {
                return false;
            }
            // isSponsored must match exactly for the rows to be equal.
            if (this.isSponsored == productTitle1EpoxyItem.isSponsored) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int hashCode = ((super.hashCode() * 28629151) + (title != null ? title.hashCode() : 0)) * 31;
        ProductTypeView productTypeView = this.typeView;
        // 961 is 31 * 31. Example: super hash 0, title null, typeView null and isSponsored true
        // give ((0 + 0) * 31 + 0) * 961 + 1 = 1; with isSponsored false the result is 0.
        return ((hashCode + (productTypeView != null ? productTypeView.hashCode() : 0)) * 961) + (this.isSponsored ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_1_product_title;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ProductTitleModel.ProductTitleHolder itemHolder) {
        ProductTitleHolder productTitleHolder = (ProductTitleHolder) itemHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints all three fields that take part in equals, then the superclass string.
        sb.append("ProductTitle1EpoxyItem_{title=");
        sb.append(this.title);
        sb.append(", typeView=");
        sb.append(this.typeView);
        sb.append(", isSponsored=");
        sb.append(this.isSponsored);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final ProductTitle1EpoxyItem id(CharSequence id) {
        // Delegates to the superclass id setter and returns this typed as ProductTitle1EpoxyItem,
        // so setters of this class can follow in the same chain.
        super.id(id);
        return this;
    }

    @Override
    public final ProductTitle1EpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Same narrowing as id: the callback is stored by the superclass, and this returns the
        // concrete type.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public final ProductTitle1EpoxyItem title(String title) {
        // onMutation runs before each write, so Epoxy's validation can throw for a model already
        // added to a controller before its state changes. The same holds for typeView and
        // isSponsored below.
        onMutation();
        this.title = title;
        return this;
    }

    public final ProductTitle1EpoxyItem typeView(ProductTypeView typeView) {
        onMutation();
        this.typeView = typeView;
        return this;
    }

    public final ProductTitle1EpoxyItem isSponsored(boolean isSponsored) {
        onMutation();
        this.isSponsored = isSponsored;
        return this;
    }
}
