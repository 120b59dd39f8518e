/*
 * Binds the top block of a payment-complete screen into an Epoxy list, holding a delivery status
 * and a delivery notice in PaymentCompleteTopModel. The two chained setters call onMutation and
 * then the parent setter. Equality, hash and toString read the values back through the getters.
 * addTo registers the model and records its hash, and handlePreBind and handlePostBind check that
 * the hash has not changed since.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class PaymentCompleteTopEpoxyItem extends app.epoxy.PaymentCompleteTopModel
    implements GeneratedModel<PaymentCompleteTopHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_payment_complete_top;
  }

  public PaymentCompleteTopEpoxyItem deliveryStatus(PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder deliveryStatus) {
    // onMutation runs before the change so Epoxy's debug validation can reject a model changed
    // after it was added to a controller; the setter returns this so calls chain.
    onMutation();
    this.setDeliveryStatus(deliveryStatus);
    return this;
  }

  public PaymentCompleteTopEpoxyItem deliveryNotice(brandi.response.CheckOutCompleteData.DataEntity.DeliveryExpectBean deliveryNotice) {
    // Same order as deliveryStatus: check first, then store through setDeliveryNotice.
    onMutation();
    this.setDeliveryNotice(deliveryNotice);
    return this;
  }

  @Override
  public final void unbind(final PaymentCompleteTopHolder object) {
    super.unbind((PaymentCompleteTopHolder) object);
  }

  @Override
  public final void handlePostBind(final PaymentCompleteTopHolder object, final int position) {
    PaymentCompleteTopHolder holder = (PaymentCompleteTopHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PaymentCompleteTopHolder object, final int position) {
    PaymentCompleteTopHolder holder = (PaymentCompleteTopHolder) object;
    // Compares the current hash with the one saved in addTo, so both setters must run before the
    // model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentCompleteTopEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) return false;
    PaymentCompleteTopEpoxyItem that = (PaymentCompleteTopEpoxyItem) o;
    // Goes through the getters, so whatever getDeliveryStatus and getDeliveryNotice return decides
    // equality.
    if ((getDeliveryStatus() != null ? !getDeliveryStatus().equals(that.getDeliveryStatus()) : that.getDeliveryStatus() != null)) return false;
    if ((getDeliveryNotice() != null ? !getDeliveryNotice().equals(that.getDeliveryNotice()) : that.getDeliveryNotice() != null)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // Uses the same getters as equals, so equal models hash alike; the parent hash enters
    // multiplied by 923521, which is 31 to the fourth.
    result = 31 * result + (getDeliveryStatus() != null ? getDeliveryStatus().hashCode() : 0);
    result = 31 * result + (getDeliveryNotice() != null ? getDeliveryNotice().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the status as valueType and the notice as deliveryExpectData.
    return "PaymentCompleteTopEpoxyItem_{"
        + "valueType=" + getDeliveryStatus()
        + ", deliveryExpectData=" + getDeliveryNotice()
        + "}"
        + super.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final PaymentCompleteTopHolder object) {
    PaymentCompleteTopHolder holder = (PaymentCompleteTopHolder) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PaymentCompleteTopHolder object) {
    PaymentCompleteTopHolder holder = (PaymentCompleteTopHolder) object;
  }
}
