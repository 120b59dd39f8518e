/*
 * Models an event entry on CouponItem, holding an item, a visible flag, an epoxyCashHolder and two
 * callbacks. isSelected reports the visible flag. addTo adds the model and records its state, and
 * the pre-bind and post-bind hooks check that this state has not changed. equals and hashCode
 * compare the item, the flag and the cash holder by value, and the callbacks only by whether they
 * are set.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class EventEpoxyItem
    extends CouponItem
    implements GeneratedModel<EventModel> {
  public EventEpoxyItem() {
    super();
  }

  @Override
  public boolean isSelected() {
    // Returns visible, the same flag that equals compares and that toString prints under the label
    // isGuest.
    return visible;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final EventModel holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventModel holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EventModel holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventEpoxyItem that = (EventEpoxyItem) o;
    // The item is compared with its own equals, and null only matches null.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (visible != that.visible) {
      return false;
    }
    // The cash holder is compared by value, so two separate holders that are equal keep the models
    // equal.
    if (epoxyCashHolder != null ? !epoxyCashHolder.equals(that.epoxyCashHolder)
        : that.epoxyCashHolder != null) {
      return false;
    }
    // Callbacks are only compared by presence
    if ((onCouponAction == null) != (that.onCouponAction == null)) {
      return false;
    }
    // Returns the last check directly: the models are equal only when both have onJavaScriptResult
    // set or neither does.
    return (onJavaScriptResult == null) == (that.onJavaScriptResult == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (visible ? 1 : 0);
    // The cash holder adds its own hash, or 0 when it is null, which matches how equals treats it.
    result = 31 * result + (epoxyCashHolder != null ? epoxyCashHolder.hashCode() : 0);
    result = 31 * result + (onCouponAction != null ? 1 : 0);
    result = 31 * result + (onJavaScriptResult != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_event;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventModel object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventModel object) {
  }

  @Override
  public String toString() {
    return "EventEpoxyItem_{"
        + "eventBodyData=" + item
        + ", isGuest=" + visible
        + ", epoxyCashHolder=" + epoxyCashHolder
        + "}"
        + super.toString();
  }
}
