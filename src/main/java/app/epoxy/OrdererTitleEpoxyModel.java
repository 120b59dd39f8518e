/*
 * Epoxy model for the orderer title row on top of ToggleArrowModel, keyed by the expanded and
 * guest flags and by whether a header is set. Methods a and c pass the position and a message to
 * w, while u, t and z are empty. Unlike the other models in this package, addTo calls addInternal
 * on the controller directly, not the parent's addTo, before the debug validation.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrdererTitleEpoxyModel extends ToggleArrowModel implements GeneratedModel<OrdererTitleHolder> {
    @Override
    public final void u(int i, OrdererTitleHolder holder) {
    }

    @Override
    public final void v(OrdererTitleHolder holder) {
        super.v(holder);
    }

    @Override
    public final void a(int i, OrdererTitleHolder holder) {
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int i, OrdererTitleHolder holder) {
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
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
        // The header is compared only by whether it is null, so two different headers still count
        // as equal.
        if (this.isExpanded == ordererTitleEpoxyModel.isExpanded && this.isGuest == ordererTitleEpoxyModel.isGuest && (this.header == null) == (ordererTitleEpoxyModel.header == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: expanded, not a guest and a header set gives ((h*28629151 + 1)*31 + 0)*31 + 1
        // for parent hash h.
        return (((((super.hashCode() * 28629151) + (this.isExpanded ? 1 : 0)) * 31) + (this.isGuest ? 1 : 0)) * 31) + (this.header != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_orderer_title;
    }

    @Override
    public final void t(float f, float f1, int i, int i1, OrdererTitleHolder holder) {
    }

    @Override
    public final String toString() {
        return "OrdererTitleEpoxyItem_{isExpanded=" + this.isExpanded + ", isGuest=" + this.isGuest + "}" + super.toString();
    }

    @Override
    public final void z(OrdererTitleHolder holder) {
    }
}
