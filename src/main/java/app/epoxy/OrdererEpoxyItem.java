/*
 * Epoxy model over OrderFormModel for the orderer section, adding equality, hashing, the layout
 * and bind-time checks. Epoxy rebinds the row when equals or hashCode change. Here that happens
 * when buttonVisible flips, or when any of these fields moves between null and set: itemCache, the
 * data source, the resource provider, the listener registrar, the text-change callback or the
 * listener.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model over OrderFormModel bound to OrdererEpoxyItemHolder. Every holder cast below throws
 * ClassCastException if Epoxy passes any other holder type.
 */
public final class OrdererEpoxyItem
        extends OrderFormModel
        implements com.airbnb.epoxy.GeneratedModel<OrdererEpoxyItemHolder>
         {

  @Override
  public final void onVisibilityStateChanged(int position, final ViewBindingHolder<?> epoxyHolder) {
    OrdererEpoxyItemHolder holder = (OrdererEpoxyItemHolder) epoxyHolder;
  }

  @Override
  public final void unbind(final ViewBindingHolder<?> viewBindingHolder) {
    super.unbind((OrdererEpoxyItemHolder) viewBindingHolder);
  }

  @Override
  public final void handlePostBind(final OrdererEpoxyItemHolder itemHolder, final int position) {
    OrdererEpoxyItemHolder holder = (OrdererEpoxyItemHolder) itemHolder;
    // Throws with this message if a setter ran while the holder was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrdererEpoxyItemHolder itemHolder, final int position) {
    OrdererEpoxyItemHolder holder = (OrdererEpoxyItemHolder) itemHolder;
    // Throws if the model changed between addTo and the bind.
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
    // Only buttonVisible is compared by value. Every other field counts only as present or absent, so
    // swapping one non-null cache or callback for another leaves the two models equal.
    if (obj != this) {
      if (obj instanceof OrdererEpoxyItem) {
        if (super.equals(obj)) {
          OrderFormModel model = (OrdererEpoxyItem) obj;
          if ((this.itemCache == null) == (model.itemCache == null)) {
            if (this.getButtonVisible() == model.getButtonVisible()) {
              if ((this.getDataSource() == null) == (model.getDataSource() == null)) {
                if ((this.getResourceProvider() == null) == (model.getResourceProvider() == null)) {
                  if ((this.getListenerRegistrar() == null) == (model.getListenerRegistrar() == null)) {
                    if ((this.getOnTextChanged() == null) == (model.getOnTextChanged() == null)) {
                      return (this.getListener() == null) == (model.getListener() == null);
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
    int hash = super.hashCode() * 28629151;
    // Mirrors equals so that equal models hash alike. Each presence flag and buttonVisible adds 0
    // or 1, and the running sum is multiplied by 31 between steps. For example, with every field
    // set and buttonVisible true, each of the seven steps adds 1.
    return ((((((((((((hash + (this.itemCache != null ? 1 : 0)) * 31)
            + (this.getButtonVisible() ? 1 : 0)) * 31)
            + (this.getDataSource() != null ? 1 : 0)) * 31)
            + (this.getResourceProvider() != null ? 1 : 0)) * 31)
            + (this.getListenerRegistrar() != null ? 1 : 0)) * 31)
            + (this.getOnTextChanged() != null ? 1 : 0)) * 31)
            + (this.getListener() == null ? 0 : 1);
  }

  @Override
  public final int getDefaultLayout() {
    // Layout inflated for this row.
    return R.layout.epoxy_item_orderer;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ViewBindingHolder<?> itemHolder) {
    OrdererEpoxyItemHolder holder = (OrdererEpoxyItemHolder) itemHolder;
  }

  @Override
  public final String toString() {
    // buttonVisible prints under the label isGuest; the other fields apart from itemCache are not
    // printed.
    return "OrdererEpoxyItem_{itemCache=" + this.itemCache + ", isGuest=" + this.getButtonVisible() + "}" + super.toString();
  }
}
