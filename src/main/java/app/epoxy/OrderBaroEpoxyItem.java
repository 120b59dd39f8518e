/*
 * Epoxy model bound to the order baro layout, compared on primaryOption, secondaryOption,
 * selectedKey and the isLocked and isShown flags. Its controller hook d adds the model itself
 * through controller.addInternal and then calls e with the same controller. The visibility hooks
 * are empty. The two position hooks pass a fixed message with the position to w.
 */
package app.epoxy;

import com.brandicorp.brandi3.R;

public final class OrderBaroEpoxyItem extends ExpectedDeliveryModel
    implements com.airbnb.epoxy.GeneratedModel<OrderBaroModel> {
  @Override
  public final int k() {
    return R.layout.epoxy_item_order_baro;
  }

  @Override
  public final void v(OrderBaroModel holder) {
    super.v(holder);
  }

  @Override
  public final void z(OrderBaroModel holder) {
    // Intentionally empty.
  }

  @Override
  public final void t(float visibleTop, float VisibleWidth, int visibleTopPx, int VisibleWidthPx,
      OrderBaroModel holder) {
    // Intentionally empty.
  }

  @Override
  public final void u(int visibilityState, OrderBaroModel holder) {
    // Intentionally empty.
  }

  @Override
  public final void d(com.airbnb.epoxy.EpoxyController controller) {
    controller.addInternal(this);
    e(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderBaroEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderBaroEpoxyItem that = (OrderBaroEpoxyItem) o;
    if (primaryOption != null ? !primaryOption.equals(that.primaryOption) : that.primaryOption != null) {
      return false;
    }
    if (secondaryOption != null ? !secondaryOption.equals(that.secondaryOption) : that.secondaryOption != null) {
      return false;
    }
    if (selectedKey != null ? !selectedKey.equals(that.selectedKey) : that.selectedKey != null) {
      return false;
    }
    // The two flags are compared by value. Together with the three nullable fields this makes five
    // checks, each mirrored by one step in hashCode.
    if (isLocked != that.isLocked) {
      return false;
    }
    if (isShown != that.isShown) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result += primaryOption != null ? primaryOption.hashCode() : 0;
    _result = 31 * _result + (secondaryOption != null ? secondaryOption.hashCode() : 0);
    _result = 31 * _result + (selectedKey != null ? selectedKey.hashCode() : 0);
    // Booleans add 1 or 0. Example: with parent hash 0 and all three objects null, isLocked true
    // and isShown false give (0 * 31 + 1) * 31 + 0 = 31.
    _result = 31 * _result + (isLocked ? 1 : 0);
    _result = 31 * _result + (isShown ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "OrderBaroEpoxyItem_{"
        + "benefitFast=" + primaryOption
        + ", benefitToday=" + secondaryOption
        + ", deliveryBenefitId=" + selectedKey
        + ", isGuest=" + isLocked
        + ", isPopupVisible=" + isShown
        + "}"
        + super.toString();
  }

  @Override
  public final void a(int position, OrderBaroModel holder) {
    // a passes the position and the during-bind message to w. c passes the message for changes
    // between adding and binding.
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(int position, OrderBaroModel holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }
}
