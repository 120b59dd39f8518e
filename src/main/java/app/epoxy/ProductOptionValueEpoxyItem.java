/*
 * Epoxy model for one option value row in the product option dialog. It keeps the option triple,
 * four display flags, an event listener, the list of option groups and a position. Chained setters
 * call onMutation before each assignment, so Epoxy can refuse a change after the model is added to
 * a controller. equals and hashCode check the triple, the flags and position by value, but the
 * listener and the list only by whether they are null. Epoxy's diff therefore rebinds a row when
 * its option or flags change, but not when only the list contents change.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import brandi.response.BookMarkRoute;

import java.util.ArrayList;

public final class ProductOptionValueEpoxyItem extends ProductOptionModel2 implements GeneratedModel<ProductOptionModel2.ProductOptionHolder> {
    @Override
    public final void onVisibilityStateChanged(int position, final ProductOptionModel2.ProductOptionHolder holder) {
    }

    @Override
    public final void unbind(final ProductOptionModel2.ProductOptionHolder holder) {
        super.unbind((ProductOptionModel2.ProductOptionHolder) holder);
    }

    @Override
    public final void handlePostBind(final ProductOptionModel2.ProductOptionHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductOptionModel2.ProductOptionHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductOptionValueEpoxyItem) || !super.equals(o)) {
            return false;
        }
        ProductOptionValueEpoxyItem that = (ProductOptionValueEpoxyItem) o;
        // Null-safe triple check: two nulls match. Otherwise Triple.equals compares the three
        // parts.
        kotlin.Triple optionTriple = this.optionGroup;
        if (optionTriple == null ? that.optionGroup != null : !optionTriple.equals(that.optionGroup)) {
            return false;
        }
        // Any flag difference ends the check. The listener and the option group list count only as
        // null or set, so two different non-empty lists still compare equal here.
        if (this.showStock != that.showStock || this.isAvailable != that.isAvailable || this.showRestock != that.showRestock || this.restockAlertOn != that.restockAlertOn || (this.deliveryInfo == null) != (that.deliveryInfo == null) || (this.optionGroups == null) != (that.optionGroups == null)) {
            return false;
        }
        // The final check is position, a plain int compare.
        return this.position == that.position;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        // Starts from the parent hash times the fixed multiplier plus the triple's hash, or 0 when
        // the triple is null.
        int result = ((28629151 * super.hashCode()) + (this.optionGroup != null ? this.optionGroup.hashCode() : 0)) * 31;
        // i5 starts at 1 and is reset below only when deliveryInfo is null, so a set listener adds
        // 1.
        int i5 = 1;
        if (this.showStock) {
            i = 1;
        } else {
            i = 0;
        }
        // Each flag adds 1 or 0 before the next multiply by 31. For example, showStock true and
        // isAvailable false add 1, then 0.
        int result2 = (result + i) * 31;
        if (this.isAvailable) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int result3 = (result2 + i2) * 31;
        if (this.showRestock) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        int result4 = (result3 + i3) * 31;
        if (this.restockAlertOn) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        // 961 = 31 * 31: the always-null type option contributes 0
        int result5 = (result4 + i4) * 961;
        if (this.deliveryInfo == null) {
            i5 = 0;
        }
        // The option group list adds 1 when set and 0 when null, matching equals.
        int result6 = ((result5 + i5) * 31) + (this.optionGroups == null ? 0 : 1);
        // Position is added last as its raw int value.
        return (result6 * 31) + this.position;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_dialog_product_option_value;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final ProductOptionModel2.ProductOptionHolder holder) {
    }

    @Override
    public final String toString() {
        // typeOption is always printed as the literal null. The other labels differ from field
        // names, for example productOptionEvent prints deliveryInfo.
        return "ProductOptionValueEpoxyItem_{optionItem=" + this.optionGroup + ", isFinalOptionValue=" + this.showStock + ", isPartner=" + this.isAvailable + ", isTodayDelivery=" + this.showRestock + ", isRestockRequested=" + this.restockAlertOn + ", typeOption=null, productOptionEvent=" + this.deliveryInfo + ", selectKeyList=" + this.optionGroups + ", keyIndex=" + this.position + "}" + super.toString();
    }

    /**
     * Each setter calls onMutation before it assigns, then returns this so calls can be chained.
     */
    public final ProductOptionValueEpoxyItem optionGroup(kotlin.Triple value) {
        onMutation();
        this.optionGroup = value;
        return this;
    }

    public final ProductOptionValueEpoxyItem showStock(boolean value) {
        onMutation();
        this.showStock = value;
        return this;
    }

    public final ProductOptionValueEpoxyItem isAvailable(boolean value) {
        onMutation();
        this.isAvailable = value;
        return this;
    }

    public final ProductOptionValueEpoxyItem showRestock(boolean value) {
        onMutation();
        this.showRestock = value;
        return this;
    }

    /** Whether a restock notice is already requested for the row's option. */
    public final ProductOptionValueEpoxyItem isSelected(boolean value) {
        onMutation();
        this.restockAlertOn = value;
        return this;
    }

    /**
     * Stores the listener in deliveryInfo. Only whether it is null affects equality.
     */
    public final ProductOptionValueEpoxyItem productOptionEvent(cart.listeners.ProductListListener value) {
        onMutation();
        this.deliveryInfo = value;
        return this;
    }

    /**
     * Stores the list itself, as given. Later changes to its contents do not change equals or
     * hashCode.
     */
    public final ProductOptionValueEpoxyItem optionGroups(java.util.List value) {
        onMutation();
        this.optionGroups = value;
        return this;
    }

    /**
     * Sets the position, which equals and hashCode compare by value.
     */
    public final ProductOptionValueEpoxyItem position(int value) {
        onMutation();
        this.position = value;
        return this;
    }
}
