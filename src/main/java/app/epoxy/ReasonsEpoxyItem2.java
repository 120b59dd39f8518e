/*
 * Epoxy model for a cancellation-reason row, adding the generated-model plumbing to
 * ReasonsEpoxyItem. Equality and hash cover the reason data, the expanded flag and only whether a
 * listener is set. Toggling expanded therefore makes a new model unequal to the old one, so Epoxy
 * rebinds the row, while replacing one listener with another does not. The bind hooks check that
 * nothing was changed after the model was added to a controller.
 */
package app.epoxy;

import brandi.response.OrderRequestCancelData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ReasonsEpoxyItem2 extends ReasonsEpoxyItem implements GeneratedModel<ReasonsEpoxyItem.ItemHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemHolder holder) {
    }

    @Override
    public void unbind(ItemHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(ItemHolder holder, int position) {
        // Catches a mutation made during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ItemHolder holder, int position) {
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
            if (obj instanceof ReasonsEpoxyItem2) {
                if (super.equals(obj)) {
                    ReasonsEpoxyItem reasonsEpoxyItem = (ReasonsEpoxyItem2) obj;
                    OrderRequestCancelData.DataBean.ReasonsBean reasonsBean = this.reason;
                    if (reasonsBean == null ? reasonsEpoxyItem.reason != null : !reasonsBean.equals(reasonsEpoxyItem.reason)) {
                        return false;
                    }
                    // An open and a closed row for the same reason are different models, so
                    // changing the flag triggers a rebind.
                    if (this.expanded != reasonsEpoxyItem.expanded) {
                        return false;
                    }
                    // Only nullness is compared, so any two set listeners count as equal.
                    return (this.listener == null) == (reasonsEpoxyItem.listener == null);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with reason null, expanded true and a listener set, the result is
        // ((super.hashCode() × 28629151 × 31) + 1) × 31 + 1.
        int hashCode = ((super.hashCode() * 28629151) + (this.reason != null ? this.reason.hashCode() : 0)) * 31;
        int i = (hashCode + (this.expanded ? 1 : 0)) * 31;
        return i + (this.listener != null ? 1 : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_reasons;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemHolder holder) {
    }

    @Override
    public String toString() {
        // The labels differ from the field names: reasonsBean prints reason and isOpen prints
        // expanded.
        return "ReasonsEpoxyItem_{reasonsBean=" + this.reason + ", isOpen=" + this.expanded + "}" + super.toString();
    }
}
