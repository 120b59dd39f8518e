package app.epoxy;

import com.brandicorp.brandi3.R;

public final class OrderBaroEpoxyItem extends ExpectedDeliveryModel
    implements com.airbnb.epoxy.GeneratedModel<OrderBaroModel> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_order_baro;
  }

  @Override
  public final void unbind(final OrderBaroModel holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float visibleTop, float VisibleWidth, int visibleTopPx, int VisibleWidthPx, final OrderBaroModel holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final OrderBaroModel holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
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
    // Each option uses its own equals, so the option types need value equality for unchanged
    // models to match.
    if (primaryOption != null ? !primaryOption.equals(that.primaryOption) : that.primaryOption != null) {
      return false;
    }
    if (secondaryOption != null ? !secondaryOption.equals(that.secondaryOption) : that.secondaryOption != null) {
      return false;
    }
    // A null selectedKey matches only null, so a set key never equals an unset one.
    if (selectedKey != null ? !selectedKey.equals(that.selectedKey) : that.selectedKey != null) {
      return false;
    }
    // isLocked and isShown are primitives, so they compare with != directly and cannot be null.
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
    // Field order here matches equals. With every field null or false, the result is
    // super.hashCode() * 31^9.
    _result += primaryOption != null ? primaryOption.hashCode() : 0;
    _result = 31 * _result + (secondaryOption != null ? secondaryOption.hashCode() : 0);
    _result = 31 * _result + (selectedKey != null ? selectedKey.hashCode() : 0);
    _result = 31 * _result + (isLocked ? 1 : 0);
    _result = 31 * _result + (isShown ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    // The labels in this string are not the field names: benefitFast is primaryOption, isGuest is
    // isLocked, and so on.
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
  public final void handlePostBind(final OrderBaroModel holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrderBaroModel holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
