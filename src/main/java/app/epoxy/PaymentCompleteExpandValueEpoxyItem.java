/*
 * Epoxy model for an expandable value row on the payment-complete screen, adding the
 * generated-model plumbing to PaymentCompleteExpandValueEpoxyItemBase. Chained setters fill in the
 * checkout data, guest flag, value type and description, and each one first calls onMutation so
 * that Epoxy can reject a change to a model already added to a controller. Equality and hash cover
 * all four fields, so Epoxy's diffing rebinds the row whenever any of them changes. The bind hooks
 * check that nothing changed between adding and binding, or during the bind itself.
 */
package app.epoxy;

import brandi.response.CheckOutCompleteData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class PaymentCompleteExpandValueEpoxyItem extends PaymentCompleteExpandValueEpoxyItemBase implements GeneratedModel<PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, final PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder holder) {
    }

    @Override
    public void unbind(final PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(final PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder holder, final int position) {
        // Catches a mutation made during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder holder, final int position) {
        // Fails if a setter ran after the model was added but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that the state at add time is recorded for the bind checks
        // above.
        addWithDebugValidation(controller);
    }

    public PaymentCompleteExpandValueEpoxyItem checkOutCompleteData(CheckOutCompleteData.DataEntity checkOutCompleteData) {
        // onMutation has to run before the field is assigned, so a forbidden change is caught
        // before the model's state is touched.
        onMutation();
        this.checkOutCompleteData = checkOutCompleteData;
        return this;
    }

    /**
     * Returns this so the calls can be chained, as in new
     * PaymentCompleteExpandValueEpoxyItem().isGuest(true).description("...").
     */
    public PaymentCompleteExpandValueEpoxyItem isGuest(boolean isGuest) {
        onMutation();
        this.isGuest = isGuest;
        return this;
    }

    public PaymentCompleteExpandValueEpoxyItem valueType(PaymentCompleteValueHolder valueType) {
        onMutation();
        this.valueType = valueType;
        return this;
    }

    public PaymentCompleteExpandValueEpoxyItem description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PaymentCompleteExpandValueEpoxyItem) {
                if (super.equals(obj)) {
                    PaymentCompleteExpandValueEpoxyItemBase paymentCompleteExpandValueEpoxyItemBase = (PaymentCompleteExpandValueEpoxyItem) obj;
                    CheckOutCompleteData.DataEntity dataEntity = this.checkOutCompleteData;
                    // A null on only one side means the models differ, and two nulls count as
                    // equal; the same rule applies to valueType and description below.
                    if (dataEntity == null ? paymentCompleteExpandValueEpoxyItemBase.checkOutCompleteData != null : !dataEntity.equals(paymentCompleteExpandValueEpoxyItemBase.checkOutCompleteData)) {
                        return false;
                    }
                    // A guest and a member view of the same data are different models, so
                    // switching between them triggers a rebind.
                    if (this.isGuest != paymentCompleteExpandValueEpoxyItemBase.isGuest) {
                        return false;
                    }
                    PaymentCompleteValueHolder paymentCompleteValueHolder = this.valueType;
                    if (paymentCompleteValueHolder == null ? paymentCompleteExpandValueEpoxyItemBase.valueType != null : !paymentCompleteValueHolder.equals(paymentCompleteExpandValueEpoxyItemBase.valueType)) {
                        return false;
                    }
                    String description = this.description;
                    if (description == null ? paymentCompleteExpandValueEpoxyItemBase.description != null : !description.equals(paymentCompleteExpandValueEpoxyItemBase.description)) {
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
        // Each field is folded in by multiplying by 31 and then adding its hash, with 0 for null
        // and 1 or 0 for isGuest. Example: with every field null and isGuest true, the result is
        // ((super.hashCode() × 28629151 × 31) + 1) × 31 × 31.
        int hashCode = ((super.hashCode() * 28629151) + (this.checkOutCompleteData != null ? this.checkOutCompleteData.hashCode() : 0)) * 31;
        int i = this.isGuest ? 1 : 0;
        int i2 = (hashCode + i) * 31;
        PaymentCompleteValueHolder paymentCompleteValueHolder = this.valueType;
        int i3 = 0;
        // valueType contributes its own hashCode, or 0 when it is null.
        int hashCode2 = (i2 + (paymentCompleteValueHolder != null ? paymentCompleteValueHolder.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            i3 = description.hashCode();
        }
        return hashCode2 + i3;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_payment_complete_expand_value;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder holder) {
    }

    @Override
    public String toString() {
        // Prints all four fields before the base description, which helps when reading diffing
        // logs.
        return "PaymentCompleteExpandValueEpoxyItem_{checkOutCompleteData=" + this.checkOutCompleteData + ", isGuest=" + this.isGuest + ", valueType=" + this.valueType + ", description=" + this.description + "}" + super.toString();
    }
}
