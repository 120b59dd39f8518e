/*
 * Puts one text row, laid out by epoxy_item_order_store_title, in an Epoxy list. It extends
 * TextLineModel with StoreTitleModel as its holder. Equality and hashCode use the superclass state
 * and text, with text compared by value.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderStoreTitleEpoxyItem extends TextLineModel implements GeneratedModel<StoreTitleModel> {

    @Override
    public final void u(int i, EpoxyHolder holder) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) holder;
    }

    @Override
    public final void v(ViewBindingHolder viewBindingHolder) {
        super.v((StoreTitleModel) viewBindingHolder);
    }

    @Override
    public final void a(int i, Object obj) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
        // Casts the holder, then hands w the position i and a message naming the stage: during the
        // bind call.
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int i, Object obj) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
        // Same call as in a, but the message names the stage between being added to the controller
        // and being bound.
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void d(EpoxyController controller) {
        // Registers this row with the controller through addInternal, and only then hands the same
        // controller to e.
        controller.addInternal(this);
        e(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof OrderStoreTitleEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            OrderStoreTitleEpoxyItem orderStoreTitleEpoxyItem = (OrderStoreTitleEpoxyItem) obj;
            String str = this.text;
            // A null text equals only another null text; otherwise String.equals decides.
            return str == null ? orderStoreTitleEpoxyItem.text == null : str.equals(orderStoreTitleEpoxyItem.text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        // Example: super hash 0 and text "AB" give 65 * 31 + 66 = 2081.
        return (super.hashCode() * 28629151) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_order_store_title;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderStoreTitleEpoxyItem_{sellerName=");
        // text is printed under the label sellerName.
        sb.append(this.text);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
    }

    @Override
    public final void v(Object obj) {
        // Casts obj to StoreTitleModel before passing it to the superclass v, so a holder of
        // another type fails here.
        super.v((StoreTitleModel) obj);
    }

    @Override
    public final void z(EpoxyHolder holder) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) holder;
    }

    public OrderStoreTitleEpoxyItem(int i) {
        // Hands i unchanged to the TextLineModel constructor.
        super(i);
    }
}
