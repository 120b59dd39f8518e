/*
 * Epoxy model for the payment-type promotion layout, built on OrderItemListModel with a
 * PromotionHolder. Its overrides carry one-letter names; their shown bodies cast holders to
 * PromotionHolder, hand the position and a fixed message to w, add the model through addInternal
 * and then call e, and return the layout id from k. Equality and hashing extend the inherited
 * state with the items field.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

public final class OrderPaymentTypePromotionEpoxyItem extends OrderItemListModel implements GeneratedModel<PromotionHolder> {
    @Override
    public final void u(int visibilityState, EpoxyHolder holder) {
    }

    /**
     * Both v overloads cast before calling super.v, so a holder that is not a PromotionHolder
     * fails with a ClassCastException.
     */
    @Override
    public final void v(ViewBindingHolder holder) {
        super.v((PromotionHolder) holder);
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
        if (!(other instanceof OrderPaymentTypePromotionEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        OrderPaymentTypePromotionEpoxyItem that = (OrderPaymentTypePromotionEpoxyItem) other;
        // A null items field matches only another null; set values are compared with their own
        // equals, not by identity.
        if ((items == null) != (that.items == null)) {
            return false;
        }
        if (items != null ? !items.equals (that.items)
                : that.items != null) {
            return false;
        }
        return true;
    }
    
    /**
     * 923521 is 31^4, stepping the inherited hash past four slots; a null items field then adds 0.
     */
    @Override
    public int hashCode() {
        // The first multiplier skips slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_order_payment_type_promotion;
    }

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final String toString() {
        // The label paymentTypeOthers stands for the items field.
        return "OrderPaymentTypePromotionEpoxyItem_{paymentTypeOthers=" + items + "}" + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((PromotionHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
