/*
 * Epoxy model for the grid product layout, holding a product bean, a list position, a referrer
 * string and a selected flag, each set through a chained setter that calls onMutation before it
 * writes. id and spanSizeOverride are overridden only to return this type, so the whole setup can
 * be chained. equals and hashCode use the same fields in the same order, and Epoxy diffing relies
 * on them to decide which grid cells rebind.
 */
package app.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import brandi.response.ProductListData;

/**
 * In this item both visibility callbacks are empty, so visibility changes are ignored.
 */
@SuppressLint("NonConstantResourceId")
public final class ProductPurchaseCountEpoxyItem extends ProductGridModel implements GeneratedModel<ProductGridModel.ProductGridHolder> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        // Narrowing cast: a holder that is not a ProductGridHolder fails with a
        // ClassCastException.
        super.unbind((ProductGridModel.ProductGridHolder) holder);
    }

    @Override
    public final void handlePostBind(ProductGridModel.ProductGridHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProductGridModel.ProductGridHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ProductPurchaseCountEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        ProductPurchaseCountEpoxyItem that = (ProductPurchaseCountEpoxyItem) other;
        if ((product == null) != (that.product == null)) {
            return false;
        }
        if (product != null ? !product.equals (that.product)
                : that.product != null) {
            return false;
        }
        // position is a primitive int, so it is compared with != and added straight into the hash.
        if (position != that.position) {
            return false;
        }
        // referrer counts only by whether it is null, so models with referrer "a" and referrer "b"
        // compare equal.
        if ((referrer == null) != (that.referrer == null)) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Multipliers above 31 skip slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (product != null ? product.hashCode() : 0);
        // Example: with a super hash of 0 and a null product, position 3 gives 31*0+3 = 3 at this
        // step.
        result = 31 * result + position;
        // 961 is 31^2 and skips the beforeProductSizeForAmplitude slot that toString prints as 0;
        // referrer then adds 1 when set.
        result = 961 * result + (referrer != null ? 1 : 0);
        // Another 961 skips the query slot that toString prints as null.
        result = 961 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.f_item_2_grid_product;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            ViewBindingHolder holder) {
    }

    @Override
    public final String toString() {
        // The labels differ from the fields: index is position, referral2 is referrer and
        // isBookMark is selected.
        return "ProductPurchaseCountEpoxyItem_{productData=" + product + ", index=" + position
                + ", beforeProductSizeForAmplitude=0, referral2=" + referrer + ", query=null, isBookMark=" + selected
                + "}" + super.toString();
    }

    public final ProductPurchaseCountEpoxyItem id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final ProductPurchaseCountEpoxyItem position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public final ProductPurchaseCountEpoxyItem product(ProductListData.ProductDataBean product) {
        onMutation();
        this.product = product;
        return this;
    }

    public final ProductPurchaseCountEpoxyItem selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public final ProductPurchaseCountEpoxyItem referrer(String referrer) {
        onMutation();
        this.referrer = referrer;
        return this;
    }

    /**
     * Returns this type so the span-size callback can sit in the same setter chain.
     */
    @Override
    public final ProductPurchaseCountEpoxyItem spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
