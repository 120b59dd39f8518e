package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment.DeliveryRequestType;

/**
 * mode counts by equals, but clickListener counts only by whether it is set. Replacing one
 * listener with another changes neither equality nor hash.
 */
public final class DeliveryRequestFinalEpoxyItem extends RequestModifyEpoxyModel implements GeneratedModel<RequestModifyEpoxyModel.RequestModifyHolder> {
    @Override
    public final void u(int position, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        super.v((RequestModifyEpoxyModel.RequestModifyHolder) holder);
    }

    @Override
    public final void a(int position, Object holder) {
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int position, Object holder) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void d(EpoxyController contains) {
        contains.addInternal(this);
        e(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeliveryRequestFinalEpoxyItem) || !super.equals(o)) {
            return false;
        }
        DeliveryRequestFinalEpoxyItem that = (DeliveryRequestFinalEpoxyItem) o;
        DeliveryRequestType deliveryRequestType = this.mode;
        // This check is null-safe. Two null modes are equal, and the listener check then decides.
        if (deliveryRequestType == null ? that.mode == null : deliveryRequestType.equals(that.mode)) {
            return (this.clickListener == null) == (that.clickListener == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: super hash 0, mode hash 5 and a listener set give (0 + 5) * 31 + 1 = 156.
        int result = (28629151 * super.hashCode()) + (this.mode != null ? this.mode.hashCode() : 0);
        return (31 * result) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_delivery_request_final;
    }

    @Override
    public final void t(float x, float y, int w, int h, Object holder) {
    }

    @Override
    public final String toString() {
        // Only mode is printed. clickListener is left out.
        return "DeliveryRequestFinalEpoxyItem_{type=" + this.mode + "}" + super.toString();
    }

    @Override
    public final void u(int position, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((RequestModifyEpoxyModel.RequestModifyHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
