/*
 * Epoxy model over OrderCancelCompleteAdapter for the cancel-complete detail block, adding
 * equality, hashing, the layout and bind-time checks. Equality compares orderState by value but
 * counts itemCache only as set or unset. A new non-null cache on its own therefore never triggers
 * a rebind.
 */
package app.epoxy;

import brandi.response.OrderCancelResponse;

import com.airbnb.epoxy.EpoxyController;
import com.brandicorp.brandi3.R;

public final class OrderCancelCompleteDetailInfoEpoxyItem
        extends OrderCancelCompleteAdapter
        implements com.airbnb.epoxy.GeneratedModel<OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder>
         {

  @Override
  public final void handlePostBind(OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder holder, int position) {
    // Throws with this message if the model's state changed during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController modelList) {
    super.addTo(modelList);
    // The parent add runs first, then Epoxy's debug validation for the controller.
    addWithDebugValidation(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof OrderCancelCompleteDetailInfoEpoxyItem) {
        if (super.equals(obj)) {
          OrderCancelCompleteAdapter model = (OrderCancelCompleteDetailInfoEpoxyItem) obj;
          OrderCancelResponse.DataBean.CancelBean cancelBean = this.orderState;
          if (cancelBean != null ? cancelBean.equals(model.orderState) : model.orderState == null) {
            // itemCache counts only by whether it is null.
            return (this.itemCache == null) == (model.itemCache == null);
          }
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int hash = super.hashCode() * 28629151;
    OrderCancelResponse.DataBean.CancelBean cancelBean = this.orderState;
    int cacheFlag = 0;
    hash += cancelBean != null ? cancelBean.hashCode() : 0;
    // Example with orderState null and itemCache set: super.hashCode() * 28629151, plus 0, times
    // 31, plus 1.
    hash = hash * 31;
    if (this.itemCache != null) {
      cacheFlag = 1;
    }

    return hash + cacheFlag;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_order_cancel_complete_detail_info;
  }

  /**
   * Does nothing; this model ignores visibility callbacks.
   */
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder holder) {
  }

  @Override
  public final String toString() {
    return "OrderCancelCompleteDetailInfoEpoxyItem_{cancelBean=" + this.orderState
            + ", itemCache=" + this.itemCache
            + "}" + super.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int position, OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder holder) {
  }
}
