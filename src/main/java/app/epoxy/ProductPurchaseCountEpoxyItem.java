package app.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

/**
 * In this item both u overloads are empty, so visibility changes are ignored.
 */
@SuppressLint("NonConstantResourceId")
public final class ProductPurchaseCountEpoxyItem extends ProductGridModel implements GeneratedModel<ProductGridModel.ProductGridHolder> {
    @Override
    public final void u(int visibilityState, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        // The holder must be a ProductGridHolder, or the cast throws ClassCastException.
        super.v((ProductGridModel.ProductGridHolder) holder);
    }

    @Override
    public final void a(int position, Object holder) {
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int position, Object holder) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void d(EpoxyController controller) {
        controller.addInternal(this);
        e(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // The class is final, so only this exact type can be equal.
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
        if (position != that.position) {
            return false;
        }
        // referrer counts only by presence: any two non-null referrers match, and hashCode
        // likewise adds 1 or 0.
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
        result = 31 * result + position;
        // 961 is 31 squared; the skipped slot is printed as beforeProductSizeForAmplitude=0.
        result = 961 * result + (referrer != null ? 1 : 0);
        // Another 961 skips the slot printed as query=null.
        result = 961 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public final int k() {
        return R.layout.f_item_2_grid_product;
    }

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final String toString() {
        // Labels differ from field names: product prints as productData, position as index,
        // selected as isBookMark.
        return "ProductPurchaseCountEpoxyItem_{productData=" + product + ", index=" + position
                + ", beforeProductSizeForAmplitude=0, referral2=" + referrer + ", query=null, isBookMark=" + selected
                + "}" + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((ProductGridModel.ProductGridHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
