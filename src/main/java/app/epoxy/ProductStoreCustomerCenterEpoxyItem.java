/*
 * Epoxy model for a product store's customer-center row, adding the generated-model plumbing to
 * StoreInfoModel. Its only data is the seller, stored in storeInfo through the seller setter,
 * which first calls onMutation. Equality and hash depend on that seller on top of the base model's
 * own state, so Epoxy rebinds the row only when the seller data changes. The bind hooks check that
 * the seller was not replaced after the model was added to a controller.
 */
package app.epoxy;

import brandi.response.BookMarkRoute;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductStoreCustomerCenterEpoxyItem extends StoreInfoModel implements GeneratedModel<StoreInfoModel.StoreInfoHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, final StoreInfoModel.StoreInfoHolder holder) {
    }

    @Override
    public void unbind(final StoreInfoModel.StoreInfoHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(final StoreInfoModel.StoreInfoHolder holder, final int position) {
        // Catches a mutation made during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final StoreInfoModel.StoreInfoHolder holder, final int position) {
        // Fails if seller(...) ran after the model was added and before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the state at add time is recorded for the bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ProductStoreCustomerCenterEpoxyItem) {
                if (super.equals(obj)) {
                    StoreInfoModel storeInfoModel = (ProductStoreCustomerCenterEpoxyItem) obj;
                    BookMarkRoute.Seller seller = this.storeInfo;
                    // A null seller equals only another null seller.
                    if (seller == null ? storeInfoModel.storeInfo != null : !seller.equals(storeInfoModel.storeInfo)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with storeInfo null the result is super.hashCode() × 28629151; a seller adds
        // its own hash on top.
        return (super.hashCode() * 28629151) + (this.storeInfo != null ? this.storeInfo.hashCode() : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.f_item_1_product_store_info2;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final StoreInfoModel.StoreInfoHolder holder) {
    }

    @Override
    public String toString() {
        // The printed label is sellerEntity, although the field it shows is storeInfo.
        return "ProductStoreCustomerCenterEpoxyItem_{sellerEntity=" + this.storeInfo + "}" + super.toString();
    }

    /** The store whose customer center the row shows (kept as storeInfo). */
    public ProductStoreCustomerCenterEpoxyItem seller(BookMarkRoute.Seller seller) {
        // Has to come before the assignment, so a change to a model that is already added is
        // stopped before the field changes.
        onMutation();
        this.storeInfo = seller;
        return this;
    }
}
