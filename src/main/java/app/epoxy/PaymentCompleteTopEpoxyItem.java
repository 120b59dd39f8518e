package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for the top block of the payment-complete screen. Beyond the parent's state, only
 * valueType and deliveryExpectData take part in equality.
 */
public final class PaymentCompleteTopEpoxyItem extends app.epoxy.PaymentCompleteTopModel
    implements GeneratedModel<PaymentCompleteTopModel.PaymentCompleteTopHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_payment_complete_top;
  }

  public PaymentCompleteTopEpoxyItem deliveryStatus(PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder deliveryStatus) {
    onMutation();
    this.setDeliveryStatus(deliveryStatus);
    return this;
  }

  public PaymentCompleteTopEpoxyItem deliveryNotice(brandi.response.CheckOutCompleteData.DataEntity.DeliveryExpectBean deliveryNotice) {
    onMutation();
    this.setDeliveryNotice(deliveryNotice);
    return this;
  }

  /**
   * Both unbind overloads cast to PaymentCompleteTopHolder first, so a holder of another type
   * throws ClassCastException before the parent runs.
   */
  @Override
  public final void unbind(final PaymentCompleteTopModel.PaymentCompleteTopHolder object) {
    super.unbind((PaymentCompleteTopModel.PaymentCompleteTopHolder) object);
  }

  @Override
  public final void handlePostBind(final PaymentCompleteTopModel.PaymentCompleteTopHolder object, final int position) {
    PaymentCompleteTopModel.PaymentCompleteTopHolder holder = (PaymentCompleteTopModel.PaymentCompleteTopHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PaymentCompleteTopModel.PaymentCompleteTopHolder object, final int position) {
    PaymentCompleteTopModel.PaymentCompleteTopHolder holder = (PaymentCompleteTopModel.PaymentCompleteTopHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Registration with the controller comes before the debug-validation step.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The class is final, so instanceof acts as an exact-type check. A null field equals only a null
   * in the same field.
   */
  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentCompleteTopEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) return false;
    PaymentCompleteTopEpoxyItem that = (PaymentCompleteTopEpoxyItem) o;
    if ((valueType != null ? !valueType.equals(that.valueType) : that.valueType != null)) return false;
    if ((deliveryExpectData != null ? !deliveryExpectData.equals(that.deliveryExpectData) : that.deliveryExpectData != null)) return false;

    return true;
  }

  /**
   * Kept consistent with equals: the same two fields, with null hashing as 0, folded on top of the
   * parent hash times 923521 (31^4).
   */
  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    result = 31 * result + (valueType != null ? valueType.hashCode() : 0);
    result = 31 * result + (deliveryExpectData != null ? deliveryExpectData.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PaymentCompleteTopEpoxyItem_{"
        + "valueType=" + valueType
        + ", deliveryExpectData=" + deliveryExpectData
        + "}"
        + super.toString();
  }

  /**
   * The visibility callbacks only cast the holder and do nothing else.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final PaymentCompleteTopModel.PaymentCompleteTopHolder object) {
    PaymentCompleteTopModel.PaymentCompleteTopHolder holder = (PaymentCompleteTopModel.PaymentCompleteTopHolder) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PaymentCompleteTopModel.PaymentCompleteTopHolder object) {
    PaymentCompleteTopModel.PaymentCompleteTopHolder holder = (PaymentCompleteTopModel.PaymentCompleteTopHolder) object;
  }
}
