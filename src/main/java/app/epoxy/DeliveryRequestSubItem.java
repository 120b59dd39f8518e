/*
 * Epoxy list model for a delivery request sub-row, carrying a required flag, the selected option,
 * an input item and a detail item, plus required and value callbacks. The controller's addTo
 * records the model, the pre- and post-bind hooks check it was not changed after that, and equals
 * with hashCode lets Epoxy's diff skip rebinding rows whose content is unchanged.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class DeliveryRequestSubItem
  extends DeliveryRequestSubEpoxyItem
  implements GeneratedModel<DeliveryRequestSubEpoxyItem.ItemHolder>
{
  @Override
  public final void handlePostBind(final DeliveryRequestSubEpoxyItem.ItemHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DeliveryRequestSubEpoxyItem.ItemHolder holder, final int position) {
    // Fires when a field was changed after addTo but before the view was bound, by comparing the
    // current hashCode with the one stored at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DeliveryRequestSubItem)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    DeliveryRequestSubItem other = (DeliveryRequestSubItem)obj;
    // required is a primitive boolean, so it is compared directly rather than through equals.
    if (required != other.required) {
      return false;
    }
    if (selectedOption != null ? !selectedOption.equals(other.selectedOption) : other.selectedOption != null) {
      return false;
    }
    if (inputItem != null ? !inputItem.equals(other.inputItem) : other.inputItem != null) {
      return false;
    }
    if (detailItem != null ? !detailItem.equals(other.detailItem) : other.detailItem != null) {
      return false;
    }
    // callbacks only count by whether they are set
    if ((onRequiredChanged == null) != (other.onRequiredChanged == null)) {
      return false;
    }
    if ((onValueChanged == null) != (other.onValueChanged == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    // required enters first, right after super.hashCode() times 31^5; for example a super hash of
    // 1 with required true gives (28629151 + 1) * 31 = 887503712 before the other fields are
    // added.
    int i = (super.hashCode() * 28629151 + (required ? 1 : 0)) * 31;
    i = (i + (selectedOption != null ? selectedOption.hashCode() : 0)) * 31;
    i = (i + (inputItem != null ? inputItem.hashCode() : 0)) * 31;
    return ((i + (detailItem != null ? detailItem.hashCode() : 0)) * 31 + (onRequiredChanged != null ? 1 : 0)) * 31 + (onValueChanged != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_delivery_request_sub;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DeliveryRequestSubEpoxyItem.ItemHolder holder) {}
  
  public final String toString()
  {
    return "DeliveryRequestSubEpoxyItem_{isEmptyWarning=" + required + ", subType=" + selectedOption + ", shipAddressBean=" + inputItem + ", deliveryRequestsBean=" + detailItem + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final DeliveryRequestSubEpoxyItem.ItemHolder holder) {}
  
  @Override
  public final void unbind(final DeliveryRequestSubEpoxyItem.ItemHolder holder) {
    super.unbind(holder);
  }
  }
