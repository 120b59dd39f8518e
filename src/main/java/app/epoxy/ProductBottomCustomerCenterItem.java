/*
 * Epoxy list model for the customer-center block at the bottom of a product page, holding the
 * service center data, a label string, an expanded flag and an expand listener. Chained setters
 * fill it, each calling onMutation first and returning the same model; id and spanSizeOverride are
 * overridden only to return this type. Unlike the other models here, equals and hashCode compare
 * the listener by value, not by whether it is set.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductBottomCustomerCenterItem
  extends CustomerCenterModel
  implements GeneratedModel<CustomerCenterModel.CustomerCenterHolder>
{
  @Override
  public final void handlePostBind(final CustomerCenterModel.CustomerCenterHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final CustomerCenterModel.CustomerCenterHolder holder, final int position) {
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
    if (!(obj instanceof ProductBottomCustomerCenterItem)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    ProductBottomCustomerCenterItem other = (ProductBottomCustomerCenterItem)obj;
    if (serviceCenter != null ? !serviceCenter.equals(other.serviceCenter) : other.serviceCenter != null) {
      return false;
    }
    if (label != null ? !label.equals(other.label) : other.label != null) {
      return false;
    }
    if (expanded != other.expanded) {
      return false;
    }
    // The listener counts by its own equals, so a new listener instance makes the model unequal
    // unless its class defines equals otherwise, and Epoxy then rebinds the row.
    if (listener != null ? !listener.equals(other.listener) : other.listener != null) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    int i = super.hashCode() * 28629151;
    i = (i + (serviceCenter != null ? serviceCenter.hashCode() : 0)) * 31;
    i = ((i + (label != null ? label.hashCode() : 0)) * 31 + (expanded ? 1 : 0)) * 31;
    // The listener's hashCode is added last without a final multiply, mirroring its value
    // comparison in equals.
    return i + (listener != null ? listener.hashCode() : 0);
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_product_bottom_customer_center;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CustomerCenterModel.CustomerCenterHolder holder) {}
  
  public final String toString()
  {
    return "ProductBottomCustomerCenterEpoxyItem_{customerCenterData=" + serviceCenter + ", amplitudeEventName=" + label + ", isExpanded=" + expanded + ", clickListener=" + listener + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final CustomerCenterModel.CustomerCenterHolder holder) {}
  
  @Override
  public final void unbind(final CustomerCenterModel.CustomerCenterHolder holder) {
    super.unbind(holder);
  }
  
  @Override
  public final ProductBottomCustomerCenterItem id(CharSequence id) {
      // Returning this keeps the chain's type, so callers can keep calling this class's setters
      // after id.
      super.id(id);
      return this;
  }

  @Override
  public final ProductBottomCustomerCenterItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
  }

  public final ProductBottomCustomerCenterItem serviceCenter(kr.co.quavorix.design_system.domain.brandi.model.request.TextsData.DataEntity.ServiceCenterBean serviceCenter) {
    onMutation();
    this.serviceCenter = serviceCenter;
    return this;
  }

  public final ProductBottomCustomerCenterItem label(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  /**
   * Because listener is compared by value, passing a fresh listener on each build marks the model
   * as changed.
   */
  public final ProductBottomCustomerCenterItem listener(CustomerCenterModel.OnExpandListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * expanded feeds equals and hashCode directly, so toggling it makes Epoxy rebind the row with
   * the new state.
   */
  public final ProductBottomCustomerCenterItem expanded(boolean expanded) {
    onMutation();
    this.expanded = expanded;
    return this;
  }
}
