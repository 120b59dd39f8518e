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
  public final void u(int position, EpoxyHolder epoxyHolder) {
    OrdererItemHolder holder = (OrdererItemHolder) epoxyHolder;
  }

  @Override
  public final void v(ViewBindingHolder viewBindingHolder) {
    super.v((OrdererItemHolder) viewBindingHolder);
  }

  @Override
  public final void a(int position, Object obj) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(int position, Object obj) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void d(EpoxyController modelList) {
    modelList.addInternal(this);
    e(modelList);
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
  public final int k() {
    return R.layout.epoxy_item_orderer;
  }

  @Override
  public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
  }

  @Override
  public final String toString() {
    // Prints only itemCache and isGuest; the provider, registrar and callbacks are left out.
    return "OrdererEpoxyItem_{itemCache=" + this.itemCache + ", isGuest=" + this.isGuest + "}" + super.toString();
  }

  @Override
  public final void u(int position, Object obj) {
    OrdererItemHolder holder = (OrdererItemHolder) obj;
  }

  @Override
  public final void v(Object obj) {
    super.v((OrdererItemHolder) obj);
  }

  @Override
  public final void z(EpoxyHolder epoxyHolder) {
    OrdererItemHolder holder = (OrdererItemHolder) epoxyHolder;
  }
}
