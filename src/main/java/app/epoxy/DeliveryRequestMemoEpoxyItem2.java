/*
 * Epoxy model over DeliveryRequestMemoEpoxyItem that adds value equality, hashing, the layout and
 * bind-time checks. Epoxy diffs models with equals and hashCode. A change to filterEnabled, mode,
 * request or memoOption therefore rebinds the row, but replacing one non-null onMemoChanged with
 * another does not. The pre-bind and post-bind hooks check that the model was not changed after
 * being added or while it was bound.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import brandi.response.DeliveryBeans;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.brandicorp.brandi3.R;

import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment;

public final class DeliveryRequestMemoEpoxyItem2
        extends DeliveryRequestMemoEpoxyItem
        implements com.airbnb.epoxy.GeneratedModel<DeliveryRequestMemoEpoxyItem.ItemHolder>
         {

  /**
   * Empty hook; the cast only checks the holder type.
   */
  @Override
  public final void onVisibilityStateChanged(int position, final DeliveryRequestMemoEpoxyItem.ItemHolder epoxyHolder) {
    DeliveryRequestMemoEpoxyItem.ItemHolder holder = (DeliveryRequestMemoEpoxyItem.ItemHolder) epoxyHolder;
  }

  @Override
  public final void unbind(final DeliveryRequestMemoEpoxyItem.ItemHolder viewBindingHolder) {
    super.unbind((DeliveryRequestMemoEpoxyItem.ItemHolder) viewBindingHolder);
  }

  @Override
  public final void handlePostBind(final DeliveryRequestMemoEpoxyItem.ItemHolder itemHolder, final int position) {
    DeliveryRequestMemoEpoxyItem.ItemHolder holder = (DeliveryRequestMemoEpoxyItem.ItemHolder) itemHolder;
    // Throws with this message if the model's state changed while the holder was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DeliveryRequestMemoEpoxyItem.ItemHolder itemHolder, final int position) {
    DeliveryRequestMemoEpoxyItem.ItemHolder holder = (DeliveryRequestMemoEpoxyItem.ItemHolder) itemHolder;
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
      if (obj instanceof DeliveryRequestMemoEpoxyItem2) {
        if (super.equals(obj)) {
          DeliveryRequestMemoEpoxyItem model = (DeliveryRequestMemoEpoxyItem2) obj;
          if (this.filterEnabled == model.filterEnabled) {
            RequestModifyFragment.DeliveryRequestType type = this.mode;
            if (type != null ? type.equals(model.mode) : model.mode == null) {
              DeliveryBeans.DataEntity.ShipAddressBean adb = this.request;
              if (adb != null ? adb.equals(model.request) : model.request == null) {
                DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean drb = this.memoOption;
                if (drb != null ? drb.equals(model.memoOption) : model.memoOption == null) {
                  // The callback counts only as set or unset, so two models with different
                  // non-null callbacks still compare equal.
                  return (this.onMemoChanged == null) == (model.onMemoChanged == null);
                }
              }
            }
          }
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31 to the fifth power. Each later field is folded in as hash * 31 + fieldHash,
    // and a null field adds 0.
    int hash = (super.hashCode() * 28629151) + (this.filterEnabled ? 1 : 0);
    RequestModifyFragment.DeliveryRequestType type = this.mode;
    hash *= 31;
    int memoFlag = 0;
    hash += type != null ? type.hashCode() : 0;
    DeliveryBeans.DataEntity.ShipAddressBean adb = this.request;
    hash *= 31;
    hash += adb != null ? adb.hashCode() : 0;
    DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean drb = this.memoOption;
    hash *= 31;
    hash += drb != null ? drb.hashCode() : 0;
    hash = hash * 31;
    // Mirrors equals: the callback adds 1 when set and 0 when null, never its own hash.
    if (this.onMemoChanged != null) {
      memoFlag = 1;
    }

    return hash + memoFlag;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_delivery_request_memo;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DeliveryRequestMemoEpoxyItem.ItemHolder itemHolder) {
    ItemHolder holder = (ItemHolder) itemHolder;
  }

  @Override
  public final String toString() {
    // The labels follow other names: filterEnabled prints as isEmptyWarning, mode as type, request
    // as shipAddressBean and memoOption as deliveryRequestsBean. onMemoChanged is not printed.
    return "DeliveryRequestMemoEpoxyItem_{isEmptyWarning=" + this.filterEnabled
            + ", type=" + this.mode
            + ", shipAddressBean=" + this.request
            + ", deliveryRequestsBean=" + this.memoOption
            + "}" + super.toString();
  }
}
