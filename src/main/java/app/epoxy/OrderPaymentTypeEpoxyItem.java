package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import brandi.response.DeliveryBeans;

/**
 * paymentState, payType and paddingPosition count by equals, with null equal to null. selected and
 * showLabel count by value, and clickListener only by whether it is set.
 */
public final class OrderPaymentTypeEpoxyItem extends PaymentMethodModel implements GeneratedModel<PaymentTypeEpoxyModel> {
    @Override
    public final void onVisibilityStateChanged(int position, final PaymentTypeEpoxyModel holder) {
    }

    @Override
    public final void unbind(final PaymentTypeEpoxyModel holder) {
        super.unbind((PaymentTypeEpoxyModel) holder);
    }

    @Override
    public final void handlePostBind(final PaymentTypeEpoxyModel holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PaymentTypeEpoxyModel holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderPaymentTypeEpoxyItem) || !super.equals(o)) {
            return false;
        }
        OrderPaymentTypeEpoxyItem that = (OrderPaymentTypeEpoxyItem) o;
        DeliveryBeans.OptionFlag optionFlag = this.paymentState;
        if (optionFlag == null ? that.paymentState != null : !optionFlag.equals(that.paymentState)) {
            return false;
        }
        DeliveryBeans.DataEntity.PayMethod payMethod = this.payType;
        if (payMethod == null ? that.payType != null : !payMethod.equals(that.payType)) {
            return false;
        }
        Integer num = this.paddingPosition;
        // paddingPosition is a boxed Integer, so it is compared with equals. Boxed values outside
        // -128..127 need not share one instance under ==.
        if (num == null ? that.paddingPosition == null : num.equals(that.paddingPosition)) {
            return this.selected == that.selected && this.showLabel == that.showLabel && (this.clickListener == null) == (that.clickListener == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (28629151 * super.hashCode()) + (this.paymentState != null ? this.paymentState.hashCode() : 0);
        int result2 = (31 * result) + (this.payType != null ? this.payType.hashCode() : 0);
        int result3 = (31 * result2) + (this.paddingPosition != null ? this.paddingPosition.hashCode() : 0);
        // Example with all three objects null and super hash 0: selected true, showLabel false and
        // a listener set give (31 * 31) + 1 = 962.
        int result4 = (((((31 * result3) + (this.selected ? 1 : 0)) * 31) + (this.showLabel ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1);
        return result4;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_order_payment_type;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final PaymentTypeEpoxyModel holder) {
    }

    @Override
    public final String toString() {
        // Labels differ from fields: settlementType is paymentState, paymentType is payType,
        // productPosition is paddingPosition, and isTodaySeller is showLabel.
        return "OrderPaymentTypeEpoxyItem_{settlementType=" + this.paymentState + ", paymentType=" + this.payType + ", productPosition=" + this.paddingPosition + ", isSelected=" + this.selected + ", isTodaySeller=" + this.showLabel + "}" + super.toString();
    }
}
