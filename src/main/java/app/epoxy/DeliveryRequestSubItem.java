package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Model for a delivery request sub row. required, selectedOption, inputItem and detailItem are
 * compared by value. Both callbacks count only by presence.
 */
public final class DeliveryRequestSubItem
  extends DeliveryRequestSubEpoxyItem
  implements GeneratedModel<DeliveryRequestSubEpoxyItem.ItemHolder>
{
  public final void a(int paramInt, ItemHolder paramItemHolder)
  {
    w(paramInt, "The model was changed during the bind call.");
  }
  
  public final void c(int paramInt, ItemHolder paramItemHolder)
  {
    w(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  public final void d(EpoxyController params)
  {
    params.addInternal(this);
    e(params);
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof DeliveryRequestSubItem)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    DeliveryRequestSubItem other = (DeliveryRequestSubItem)paramObject;
    // required is the first field checked here, and it is folded in first in hashCode too.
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
    // Example: with required true and every other field null or unset, the result is
    // (super.hashCode() * 31^5 + 1) * 31^5, wrapping in int.
    int i = (super.hashCode() * 28629151 + (required ? 1 : 0)) * 31;
    i = (i + (selectedOption != null ? selectedOption.hashCode() : 0)) * 31;
    i = (i + (inputItem != null ? inputItem.hashCode() : 0)) * 31;
    return ((i + (detailItem != null ? detailItem.hashCode() : 0)) * 31 + (onRequiredChanged != null ? 1 : 0)) * 31 + (onValueChanged != null ? 1 : 0);
  }
  
  public final int k()
  {
    return R.layout.epoxy_item_delivery_request_sub;
  }
  
  public final void t(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, ItemHolder paramItemHolder) {}
  
  public final String toString()
  {
    // The callbacks are not printed.
    return "DeliveryRequestSubEpoxyItem_{isEmptyWarning=" + required + ", subType=" + selectedOption + ", shipAddressBean=" + inputItem + ", deliveryRequestsBean=" + detailItem + "}" + super.toString();
  }
  
  public final void u(int paramInt, ItemHolder paramItemHolder) {}
  
  public final void v(ItemHolder paramItemHolder)
  {
    super.v(paramItemHolder);
  }
  
  public final void z(ItemHolder paramItemHolder) {}
}
