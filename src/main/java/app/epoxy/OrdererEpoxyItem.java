package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model over OrderFormModel bound to OrdererItemHolder. Every holder cast below throws
 * ClassCastException if Epoxy passes any other holder type.
 */
public final class OrdererEpoxyItem
        extends OrderFormModel
        implements com.airbnb.epoxy.GeneratedModel<OrdererItemHolder>
         {

  @Override
  public final void onVisibilityStateChanged(int position, final OrdererItemHolder epoxyHolder) {
    OrdererItemHolder holder = (OrdererItemHolder) epoxyHolder;
  }

  @Override
  public final void unbind(final OrdererItemHolder viewBindingHolder) {
    super.unbind((OrdererItemHolder) viewBindingHolder);
  }

  @Override
  public final void handlePostBind(final OrdererItemHolder obj, final int position) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrdererItemHolder obj, final int position) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController modelList) {
    super.addTo(modelList);
    addWithDebugValidation(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    // Only isGuest is compared by value. Every other field counts only as present or absent, so
    // swapping one non-null cache or callback for another leaves the two models equal.
    if (obj != this) {
      if (obj instanceof OrdererEpoxyItem) {
        if (super.equals(obj)) {
          OrderFormModel model = (OrdererEpoxyItem) obj;
          if ((this.itemCache == null) == (model.itemCache == null)) {
            if (this.isGuest == model.isGuest) {
              if ((this.dataSource == null) == (model.dataSource == null)) {
                if ((this.resourceProvider == null) == (model.resourceProvider == null)) {
                  if ((this.listenerRegistrar == null) == (model.listenerRegistrar == null)) {
                    if ((this.onTextChanged == null) == (model.onTextChanged == null)) {
                      return (this.onCertified == null) == (model.onCertified == null);
                    }
                  }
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
    // 28629151 is 31 to the fifth power. Each later field adds in with one more factor of 31, in
    // the same order equals checks them.
    int hash = super.hashCode() * 28629151;
    // Only presence flags and isGuest go in, matching equals, so models that compare equal always
    // hash the same.
    return ((((((((((((hash + (this.itemCache != null ? 1 : 0)) * 31)
            + (this.isGuest ? 1 : 0)) * 31)
            + (this.dataSource != null ? 1 : 0)) * 31)
            + (this.resourceProvider != null ? 1 : 0)) * 31)
            + (this.listenerRegistrar != null ? 1 : 0)) * 31)
            + (this.onTextChanged != null ? 1 : 0)) * 31)
            + (this.onCertified == null ? 0 : 1);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_orderer;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OrdererItemHolder obj) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
  }

  @Override
  public final String toString() {
    // Prints only itemCache and isGuest; the provider, registrar and callbacks are left out.
    return "OrdererEpoxyItem_{itemCache=" + this.itemCache + ", isGuest=" + this.isGuest + "}" + super.toString();
  }
}
