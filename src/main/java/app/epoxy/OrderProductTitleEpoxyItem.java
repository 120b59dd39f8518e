/*
 * Builds a title row on ExpandableCountModel with a count, an expanded flag and a listener. addTo
 * adds the model and records its state, and c and a each pass the position and a message to w.
 * equals and hashCode compare the count and flag by value and the listener only by whether it is
 * set, so a different count or expanded state makes the model differ.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderProductTitleEpoxyItem
    extends ExpandableCountModel
    implements GeneratedModel<OrderProductTitleHolder> {
  public OrderProductTitleEpoxyItem() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation follows super.addTo, so it records the state the model had when it
    // was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void c(int position, OrderProductTitleHolder holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void a(int position, OrderProductTitleHolder holder) {
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public void unbind(OrderProductTitleHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void z(OrderProductTitleHolder holder) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderProductTitleEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderProductTitleEpoxyItem that = (OrderProductTitleEpoxyItem) o;
    // Count and expanded both take part in equality; count 3 collapsed is not equal to count 3
    // expanded.
    if (count != that.count) {
      return false;
    }
    if (expanded != that.expanded) {
      return false;
    }
    // Callbacks are only compared by presence
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // count is added as a raw int. For example, a parent hash of 1 and count 4 give 28629151+4 =
    // 28629155 before the flag and listener are mixed in.
    result = result + count;
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_order_product_title;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderProductTitleHolder object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderProductTitleHolder object) {
  }

  @Override
  public String toString() {
    return "OrderProductTitleEpoxyItem_{"
        + "totalCount=" + count
        + ", isExpanded=" + expanded
        + "}"
        + super.toString();
  }
}
