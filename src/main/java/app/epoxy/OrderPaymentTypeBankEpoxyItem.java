package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for the bank payment row, bound to OrderPayBankModel holders. Only text is added to
 * the inherited equality, and hashCode folds in the same field, so items with equal text and base
 * state count as unchanged.
 */
public final class OrderPaymentTypeBankEpoxyItem extends TextLineModel implements GeneratedModel<OrderPayBankModel> {

    @Override
    public final void onVisibilityStateChanged(int i, final OrderPayBankModel holder) {
        OrderPayBankModel orderPayBankModel = (OrderPayBankModel) holder;
    }

    @Override
    public final void unbind(final OrderPayBankModel viewBindingHolder) {
        super.unbind((OrderPayBankModel) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final OrderPayBankModel obj, final int i) {
        OrderPayBankModel orderPayBankModel = (OrderPayBankModel) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrderPayBankModel obj, final int i) {
        OrderPayBankModel orderPayBankModel = (OrderPayBankModel) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // addInternal comes first, so the model is registered before e runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof OrderPaymentTypeBankEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            OrderPaymentTypeBankEpoxyItem orderPaymentTypeBankEpoxyItem = (OrderPaymentTypeBankEpoxyItem) obj;
            String str = this.text;
            // Null-safe comparison: two null texts are equal, while a null and a non-null are not.
            return str == null ? orderPaymentTypeBankEpoxyItem.text == null : str.equals(orderPaymentTypeBankEpoxyItem.text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        // The multiplier is 31^5. For example, text "A" (hash 65) gives super.hashCode() *
        // 28629151 + 65.
        return (super.hashCode() * 28629151) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_order_pay_bank;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, final OrderPayBankModel obj) {
        OrderPayBankModel orderPayBankModel = (OrderPayBankModel) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderPaymentTypeBankEpoxyItem_{description=");
        sb.append(this.text);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
