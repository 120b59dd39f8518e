package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for the orderer title row. equals and hashCode must stay over the same fields.
 */
public final class OrdererTitleEpoxyModel extends ToggleArrowModel implements GeneratedModel<OrdererTitleHolder> {
    @Override
    public final void onVisibilityStateChanged(int i, final OrdererTitleHolder holder) {
    }

    @Override
    public final void unbind(final OrdererTitleHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(final OrdererTitleHolder holder, final int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrdererTitleHolder holder, final int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrdererTitleEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        OrdererTitleEpoxyModel ordererTitleEpoxyModel = (OrdererTitleEpoxyModel) obj;
        // header is compared only by nullness, so replacing one non-null header with another does
        // not trigger a rebind.
        if (this.isExpanded == ordererTitleEpoxyModel.isExpanded && this.isGuest == ordererTitleEpoxyModel.isGuest && (this.header == null) == (ordererTitleEpoxyModel.header == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals. header contributes 1 if set.
        return (((((super.hashCode() * 28629151) + (this.isExpanded ? 1 : 0)) * 31) + (this.isGuest ? 1 : 0)) * 31) + (this.header != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_orderer_title;
    }

    @Override
    public final void onVisibilityChanged(float f, float f1, int i, int i1, final OrdererTitleHolder holder) {
    }

    @Override
    public final String toString() {
        // header is not printed.
        return "OrdererTitleEpoxyItem_{isExpanded=" + this.isExpanded + ", isGuest=" + this.isGuest + "}" + super.toString();
    }
}
