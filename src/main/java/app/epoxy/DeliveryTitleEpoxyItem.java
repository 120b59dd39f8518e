/*
 * Builds a title row on ToggleBackgroundModel whose only compared field of its own, highlighted,
 * starts true. addTo puts the model into the controller with addInternal instead of the parent's
 * addTo, then records its state. c and a each pass the position and one of two messages to w.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class DeliveryTitleEpoxyItem
    extends ToggleBackgroundModel
    implements GeneratedModel<OrderDeliveryTitleItem> {
  public DeliveryTitleEpoxyItem() {
    super();
    // A newly built model is highlighted until it is changed, so it differs from a model with
    // highlighted false in equals and hashCode.
    this.highlighted = true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addInternal adds the model directly; addWithDebugValidation then records the state as it was
    // at that point.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void c(int position, OrderDeliveryTitleItem holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void a(int position, OrderDeliveryTitleItem holder) {
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public void unbind(OrderDeliveryTitleItem holder) {
    super.unbind(holder);
  }

  @Override
  public void z(OrderDeliveryTitleItem holder) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeliveryTitleEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeliveryTitleEpoxyItem that = (DeliveryTitleEpoxyItem) o;
    return highlighted == that.highlighted;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // For example, a parent hash of 3 and highlighted true give 3*28629151+1 = 85887454.
    result = result + (highlighted ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_order_delivery_title;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDeliveryTitleItem object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderDeliveryTitleItem object) {
  }

  @Override
  public String toString() {
    return "OrderDeliveryTitleEpoxyItem_{"
        + "isNormalDeliveryType=" + highlighted
        + "}"
        + super.toString();
  }
}
