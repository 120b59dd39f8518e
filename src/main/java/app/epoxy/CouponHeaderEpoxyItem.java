/*
 * Epoxy model that binds the coupon header layout and adds equality, hashing and bind-time checks
 * over couponInfo and couponCount. The controller calls addTo, which registers the model and
 * records its state. handlePreBind and handlePostBind then check that this state did not change
 * before or during binding. equals and hashCode use the same two fields, so the diff can tell a
 * changed header from an unchanged one.
 */
package app.epoxy;

import com.brandicorp.brandi3.R;

public final class CouponHeaderEpoxyItem extends CouponHeaderModel
    implements com.airbnb.epoxy.GeneratedModel<CouponHeaderModel.CouponHeaderHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_coupon_header;
  }

  @Override
  public final void unbind(final CouponHeaderModel.CouponHeaderHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CouponHeaderModel.CouponHeaderHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final CouponHeaderModel.CouponHeaderHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is registered, so the recorded state matches what the controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CouponHeaderEpoxyItem)) {
      return false;
    }
    // The parent's own state must match first. Only then are the header fields compared, and two
    // nulls count as equal.
    if (!super.equals(o)) {
      return false;
    }
    CouponHeaderEpoxyItem that = (CouponHeaderEpoxyItem) o;
    if (couponInfo != null ? !couponInfo.equals(that.couponInfo) : that.couponInfo != null) {
      return false;
    }
    if (couponCount != null ? !couponCount.equals(that.couponCount) : that.couponCount != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    // Example: with parent hash 1, couponInfo null and couponCount hash 2, this line gives
    // 28629151, and the next gives 31 * 28629151 + 2 = 887503683.
    _result += couponInfo != null ? couponInfo.hashCode() : 0;
    _result = 31 * _result + (couponCount != null ? couponCount.hashCode() : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "CouponHeaderEpoxyItem_{"
        + "couponDataBean=" + couponInfo
        + ", totalCount=" + couponCount
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final CouponHeaderModel.CouponHeaderHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final CouponHeaderModel.CouponHeaderHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
