/*
 * Epoxy model for the cash-receipt layout, bound through a CashReceiptModel holder and built on
 * CashReceiptEpoxyItem. equals and hashCode compare the enabled flag and cashReceiptData by value
 * and the two callback fields in a weaker way, and Epoxy diffing uses the result to decide
 * rebinds. The pre-bind and post-bind hooks check that the model was not changed after it was
 * added to the controller.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

public final class OrderPaymentFastPayCashReceiptEpoxyItem extends CashReceiptEpoxyItem implements GeneratedModel<CashReceiptModel> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, final CashReceiptModel holder) {
    }

    @Override
    public final void unbind(final CashReceiptModel holder) {
        super.unbind((CashReceiptModel) holder);
    }

    @Override
    public final void handlePostBind(final CashReceiptModel holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final CashReceiptModel holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        // Callbacks count only by whether they are set, so two models holding different non-null
        // handlers still compare equal.
        if ((onAction == null) != (that.onAction == null)) {
            return false;
        }
        if ((controllerCallback == null) != (that.controllerCallback == null)) {
            return false;
        }
        return true;
    }
    
    /**
     * 923521 is 31^4, stepping the inherited hash past four empty slots before enabled is added.
     */
    @Override
    public int hashCode() {
        // The first multiplier skips slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (cashReceiptData != null ? cashReceiptData.hashCode() : 0);
        // Mirrors equals: a set callback adds 1 and a null one adds 0, which keeps the hash
        // consistent with the presence-only comparison.
        result = 31 * result + (onAction != null ? 1 : 0);
        result = 31 * result + (controllerCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_fast_pay_cash_receipt;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CashReceiptModel holder) {
    }

    @Override
    public final String toString() {
        // The label isCashReceiptSaved stands for the enabled field.
        return "OrderPaymentFastPayCashReceiptEpoxyItem_{isCashReceiptSaved=" + enabled + ", cashReceiptData="
                + cashReceiptData + "}" + super.toString();
    }
}
