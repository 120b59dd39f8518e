/*
 * Epoxy model for the delivery request header layout, keyed on mode, request and selectedOption
 * and on whether a controller is attached. addTo registers the model and records its state. The
 * pre- and post-bind hooks check that none of these fields changed after registration. equals and
 * hashCode read the same fields in the same order, so for these fields, models that compare equal
 * also hash alike.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.brandicorp.brandi3.R;

public final class DeliveryRequestHeaderEpoxyItem extends DeliveryRequestHeaderModel
    implements com.airbnb.epoxy.GeneratedModel<DeliveryRequestHeaderModel.HeaderHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_delivery_request_header;
  }

  @Override
  public final void unbind(final ViewBindingHolder<?> holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ViewBindingHolder<?> holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder<?> holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeliveryRequestHeaderEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeliveryRequestHeaderEpoxyItem that = (DeliveryRequestHeaderEpoxyItem) o;
    if (mode != null ? !mode.equals(that.mode) : that.mode != null) {
      return false;
    }
    if (request != null ? !request.equals(that.request) : that.request != null) {
      return false;
    }
    if (selectedOption != null ? !selectedOption.equals(that.selectedOption) : that.selectedOption != null) {
      return false;
    }
    // Only whether controller is set counts here. Two models holding different controllers compare
    // equal, so swapping the controller alone is not seen as a change by the diff.
    if ((this.controller == null) != (that.controller == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result += mode != null ? mode.hashCode() : 0;
    _result = 31 * _result + (request != null ? request.hashCode() : 0);
    _result = 31 * _result + (selectedOption != null ? selectedOption.hashCode() : 0);
    // Mirrors the null-only test in equals: a set controller adds 1, so which controller is held
    // never changes the hash.
    _result = 31 * _result + (controller != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "DeliveryRequestHeaderEpoxyItem_{"
        + "type=" + mode
        + ", shipAddressBean=" + request
        + ", deliveryRequestsBean=" + selectedOption
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final DeliveryRequestHeaderModel.HeaderHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DeliveryRequestHeaderModel.HeaderHolder holder, final int position) {
    // Runs before binding, so a change made between adding and binding fails here with this
    // message. handlePostBind catches changes made by the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
