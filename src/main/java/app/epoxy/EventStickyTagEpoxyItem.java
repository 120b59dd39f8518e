/*
 * Epoxy model for the sticky event tag row, bound to the event sticky tag layout. It is compared
 * on its tag list and on whether its two callbacks are set. addTo registers the model and records
 * its state, and the bind hooks check that state before and after binding.
 */
package app.epoxy;

import com.brandicorp.brandi3.R;

public final class EventStickyTagEpoxyItem extends EventTagModel
    implements com.airbnb.epoxy.GeneratedModel<EventTagModel.EventTagHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_event_sticky_tag;
  }

  @Override
  public final void unbind(final EventTagModel.EventTagHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EventTagModel.EventTagHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final EventTagModel.EventTagHolder holder) {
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
    if (!(o instanceof EventStickyTagEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventStickyTagEpoxyItem that = (EventStickyTagEpoxyItem) o;
    // A null tags and a non-null tags differ, while two nulls match.
    if (tags != null ? !tags.equals(that.tags) : that.tags != null) {
      return false;
    }
    // The callbacks count only as set or unset. Replacing onTagSelected or selectedTagProvider
    // with another non-null instance leaves the models equal and the hash unchanged, so the diff
    // sees no change from that swap alone.
    if ((onTagSelected == null) != (that.onTagSelected == null)) {
      return false;
    }
    if ((selectedTagProvider == null) != (that.selectedTagProvider == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result += tags != null ? tags.hashCode() : 0;
    // Each set callback adds 1 before the next multiply by 31, matching the null-only test in
    // equals.
    _result = 31 * _result + (onTagSelected != null ? 1 : 0);
    _result = 31 * _result + (selectedTagProvider != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    // Shows only the tag list; the callbacks are left out.
    return "EventStickyTagEpoxyItem_{"
        + "productGroupDataList=" + tags
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final EventTagModel.EventTagHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final EventTagModel.EventTagHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
