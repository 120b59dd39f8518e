/*
 * Builds a title row on EmptyItem and adds no fields of its own. addTo adds the model with
 * addInternal and records its state; c and a each pass the position and a message to w. equals and
 * hashCode defer to the parent, apart from the type check.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderPaymentTitleEpoxyItem
    extends EmptyItem
    implements GeneratedModel<OrderPayTitleHolder> {
  public OrderPaymentTitleEpoxyItem() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added directly; its state is recorded only after it is in the controller.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void c(int position, OrderPayTitleHolder holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void a(int position, OrderPayTitleHolder holder) {
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public void unbind(OrderPayTitleHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void z(OrderPayTitleHolder holder) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderPaymentTitleEpoxyItem)) {
      return false;
    }
    // With no fields of its own, two instances are equal exactly when the parent says so. An
    // object of any other class fails the instanceof check above.
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    // Scales the parent hash, so equal parents give equal hashes; for example, 5 becomes 5*923521
    // = 4617605.
    return super.hashCode() * 923521;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_order_pay_title;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderPayTitleHolder object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderPayTitleHolder object) {
  }

  @Override
  public String toString() {
    return "OrderPaymentTitleEpoxyItem_{"
        + "}"
        + super.toString();
  }
}
