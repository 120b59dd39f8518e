/*
 * Epoxy model for an order product row, which adds the generated-model plumbing to
 * ProductOptionModel. Equality and hash cover the seller group, the product, the option map and
 * the hideSelection flag, plus only whether an onSelected callback is set. Epoxy's diffing
 * therefore rebinds the row when any of these data fields change, but not when one selection
 * callback replaces another. The bind hooks check that the model was not mutated after it was
 * added to a controller, and after addTo the model's state is recorded for those checks.
 */
package app.epoxy;

import brandi.response.ProductPage.CartData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import java.util.HashMap;

public final class OrderProductEpoxyItem extends ProductOptionModel implements GeneratedModel<OrderProductHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, final OrderProductHolder holder) {
    }

    @Override
    public void unbind(final OrderProductHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(final OrderProductHolder holder, final int position) {
        // Catches a mutation made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrderProductHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that the state seen at add time is what the bind checks
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof OrderProductEpoxyItem) {
                if (super.equals(obj)) {
                    ProductOptionModel productOptionModel = (OrderProductEpoxyItem) obj;
                    CartData.CartProductGroup cartProduct = this.sellersBean;
                    boolean z = false;
                    // Each object field matches when both sides are null or when equals holds; a
                    // null on only one side means the models differ.
                    if (cartProduct == null ? productOptionModel.sellersBean != null : !cartProduct.equals(productOptionModel.sellersBean)) {
                        return false;
                    }
                    CartData.CartProductGroup.CartProduct productsBean = this.productsBean;
                    if (productsBean == null ? productOptionModel.productsBean != null : !productsBean.equals(productOptionModel.productsBean)) {
                        return false;
                    }
                    HashMap hashMap = this.optionMap;
                    // HashMap equality compares entries, so two separate maps with the same keys
                    // and values count as equal.
                    if (hashMap == null ? productOptionModel.optionMap != null : !hashMap.equals(productOptionModel.optionMap)) {
                        return false;
                    }
                    if (this.hideSelection != productOptionModel.hideSelection) {
                        return false;
                    }
                    // z ends up true only when this model has no callback; it must match the other
                    // model's nullness for the two to be equal.
                    if (this.onSelected == null) {
                        z = true;
                    }
                    if (z == (productOptionModel.onSelected == null)) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 31 and then adding its hash, with 0 for null.
        // Example: with every field null or false, the result is super.hashCode() × 28629151 ×
        // 31⁴.
        int hashCode = ((super.hashCode() * 28629151) + (this.sellersBean != null ? this.sellersBean.hashCode() : 0)) * 31;
        int hashCode2 = (hashCode + (this.productsBean != null ? this.productsBean.hashCode() : 0)) * 31;
        int i = 0;
        if (this.optionMap != null) {
            i = this.optionMap.hashCode();
        }
        // hideSelection and onSelected add 0 or 1 each, in step with how equals treats them.
        return ((((hashCode2 + i) * 31) + (this.hideSelection ? 1 : 0)) * 31) + (this.onSelected != null ? 1 : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_order_product;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OrderProductHolder holder) {
    }

    @Override
    public String toString() {
        // The labels differ from the field names: useCouponMap prints optionMap and isGuest prints
        // hideSelection.
        return "OrderProductEpoxyItem_{sellersBean=" + this.sellersBean + ", productsBean=" + this.productsBean + ", useCouponMap=" + this.optionMap + ", isGuest=" + this.hideSelection + "}" + super.toString();
    }
}
