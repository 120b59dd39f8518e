/*
 * Epoxy list model for the cancellation detail block of an order, holding the cancel detail and an
 * item cache. Epoxy adds it via addTo, checks around each bind that it was not changed after being
 * added, and diffs it with equals and hashCode, where the detail counts by value and the cache
 * only by whether it is set.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderCancelDetailInfoItem
  extends OrderCancelDetailInfoModel
  implements GeneratedModel<OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder>
{
  @Override
  public final void handlePostBind(final OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder holder, final int position) {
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
    if (!(obj instanceof OrderCancelDetailInfoItem)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    OrderCancelDetailInfoItem other = (OrderCancelDetailInfoItem)obj;
    // detail decides equality by value; a null detail equals only another null detail.
    if (detail != null ? !detail.equals(other.detail) : other.detail != null) {
      return false;
    }
    // the cache only counts by whether it is set
    if ((itemCache == null) != (other.itemCache == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    int i = super.hashCode() * 28629151;
    // With super hash h, the result is (h * 31^5 + detail hash) * 31, plus 1 when a cache is set
    // and 0 otherwise.
    return (i + (detail != null ? detail.hashCode() : 0)) * 31 + (itemCache != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_order_cancel_detail_info;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder holder) {}
  
  public final String toString()
  {
    return "OrderCancelDetailInfoEpoxyItem_{cancelBean=" + detail + ", itemCache=" + itemCache + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder holder) {}
  
  @Override
  public final void unbind(final OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder holder) {
    super.unbind(holder);
  }
  }
