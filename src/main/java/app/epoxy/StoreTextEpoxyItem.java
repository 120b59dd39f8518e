/*
 * Epoxy model for a store text row, adding the generated-model plumbing to StoreTextModel.
 * Equality and hash cover the store name, the store id and the isOrderCancel flag on top of the
 * base model's own state, so Epoxy rebinds the row when any of them changes. The bind hooks check
 * that the model was not mutated after it was added to a controller.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class StoreTextEpoxyItem extends StoreTextModel implements GeneratedModel<StoreTextModel.StoreTextHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, final StoreTextModel.StoreTextHolder holder) {
    }

    @Override
    public void unbind(final StoreTextModel.StoreTextHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(final StoreTextModel.StoreTextHolder holder, final int position) {
        // Catches a mutation made during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final StoreTextModel.StoreTextHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that the state at add time is recorded for the bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof StoreTextEpoxyItem) {
                if (super.equals(obj)) {
                    StoreTextEpoxyItem storeTextEpoxyItem = (StoreTextEpoxyItem) obj;
                    String storeName = this.storeName;
                    // A null name equals only another null name; the same rule applies to storeId
                    // below.
                    if (storeName == null ? storeTextEpoxyItem.storeName != null : !storeName.equals(storeTextEpoxyItem.storeName)) {
                        return false;
                    }
                    String storeId = this.storeId;
                    // A differing storeId and a differing isOrderCancel flag both end the
                    // comparison with the same false result.
                    if ((storeId == null ? storeTextEpoxyItem.storeId != null : !storeId.equals(storeTextEpoxyItem.storeId)) || this.isOrderCancel != storeTextEpoxyItem.isOrderCancel) {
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
        // The store name is folded in first; a null name or id contributes 0.
        int hashCode = ((super.hashCode() * 28629151) + (this.storeName != null ? this.storeName.hashCode() : 0)) * 31;
        String storeId = this.storeId;
        // 961 is 31 × 31, so the id's share is multiplied twice before isOrderCancel adds 0 or 1.
        return ((((hashCode + (storeId != null ? storeId.hashCode() : 0)) * 961) + (this.isOrderCancel ? 1 : 0)) * 1) + 0;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_store_text;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final StoreTextModel.StoreTextHolder holder) {
    }

    @Override
    public String toString() {
        return "StoreTextEpoxyItem_{sellerName=" + this.storeName + ", storeId=" + this.storeId + ", isPartner=" + false + ", isOrderCancel=" + this.isOrderCancel + "}" + super.toString();
    }
}
