package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

/**
 * Extends CashReceiptEpoxyItem but binds to a CashReceiptModel holder, and both v casts depend on
 * that.
 */
public final class OrderPaymentFastPayCashReceiptEpoxyItem extends CashReceiptEpoxyItem implements GeneratedModel<CashReceiptModel> {
    @Override
    public final void u(int visibilityState, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        // Any other holder type throws ClassCastException here.
        super.v((CashReceiptModel) holder);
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
        // addInternal runs before e, so e sees the model already added.
        controller.addInternal(this);
        e(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof OrderPaymentFastPayCashReceiptEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        OrderPaymentFastPayCashReceiptEpoxyItem that = (OrderPaymentFastPayCashReceiptEpoxyItem) other;
        // enabled is a primitive; cashReceiptData is compared by value.
        if (enabled != that.enabled) {
            return false;
        }
        if ((cashReceiptData == null) != (that.cashReceiptData == null)) {
            return false;
        }
        if (cashReceiptData != null ? !cashReceiptData.equals (that.cashReceiptData)
                : that.cashReceiptData != null) {
            return false;
        }
        // onAction and controllerCallback count only by presence, so swapping one non-null
        // callback for another keeps the item equal.
        if ((onAction == null) != (that.onAction == null)) {
            return false;
        }
        if ((controllerCallback == null) != (that.controllerCallback == null)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The first multiplier skips slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (cashReceiptData != null ? cashReceiptData.hashCode() : 0);
        // Presence bits for the two callbacks, matching equals.
        result = 31 * result + (onAction != null ? 1 : 0);
        result = 31 * result + (controllerCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_fast_pay_cash_receipt;
    }

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final String toString() {
        // enabled prints as isCashReceiptSaved; the callbacks are left out of the text.
        return "OrderPaymentFastPayCashReceiptEpoxyItem_{isCashReceiptSaved=" + enabled + ", cashReceiptData="
                + cashReceiptData + "}" + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((CashReceiptModel) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
