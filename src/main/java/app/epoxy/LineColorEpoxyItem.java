/*
 * Epoxy model for a plain line row, bound through the line colour layout. It holds a line height,
 * a colour string and a background colour resource. Each chained setter calls onMutation before
 * writing, so Epoxy can refuse edits once the model is added, and returns this for builder-style
 * use. addTo records the state that the bind hooks later check. equals, hashCode and toString read
 * the three values through their getters.
 */
package app.epoxy;

import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import app.ui.ScreenMetrics;

public final class LineColorEpoxyItem extends LineColorModel
    implements com.airbnb.epoxy.GeneratedModel<ViewBindingHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_line_color;
  }

  @Override
  public final void unbind(final ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ViewBindingHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Returns this typed as LineColorEpoxyItem, so chains keep access to the setters below.
   */
  public final LineColorEpoxyItem id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final LineColorEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public final LineColorEpoxyItem setColor(String value) {
    // Must come before the write: it is Epoxy's guard against changing a model already added to a
    // controller.
    onMutation();
    setLineColor(value);
    return this;
  }

  /**
   * Builder-style alias for setColor, with the same guard.
   */
  public final LineColorEpoxyItem color(String value) {
    return setColor(value);
  }

  /**
   * A colour resource for the line's background, applied over any colour string.
   */
  public final LineColorEpoxyItem color(Integer backgroundRes) {
    onMutation();
    setLineBackgroundRes(backgroundRes);
    return this;
  }

  public final LineColorEpoxyItem heightDp(Integer value) {
    return setHeightDp(value);
  }

  public final LineColorEpoxyItem setHeightDp(Integer value) {
    onMutation();
    // value is unboxed here, so it must not be null. The dp count goes through
    // ScreenMetrics.dpToPx, and the result is handed to setLineHeight.
    setLineHeight(ScreenMetrics.dpToPx(value.intValue()));
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LineColorEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineColorEpoxyItem that = (LineColorEpoxyItem) o;
    // Each of the three values is compared null-safely through its getter, and two nulls count as
    // equal.
    if ((getLineHeight() != null ? !getLineHeight().equals(that.getLineHeight()) : that.getLineHeight() != null)) {
      return false;
    }
    if ((getLineColor() != null ? !getLineColor().equals(that.getLineColor()) : that.getLineColor() != null)) {
      return false;
    }
    if ((getLineBackgroundRes() != null ? !getLineBackgroundRes().equals(that.getLineBackgroundRes()) : that.getLineBackgroundRes() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5; the fixed fields (heightPx, margins) only add powers of 31
    int _result = super.hashCode() * 28629151;
    _result += getLineHeight() != null ? getLineHeight().hashCode() : 0;
    // 961 is 31 * 31 and 29791 is 31 * 31 * 31, so each multiply equals one or three extra
    // 31-steps that add 0. Example: with parent hash 0 and height hash 5, the result is 5 after
    // the line above and 4805 here before the colour hash is added.
    _result = 961 * _result + (getLineColor() != null ? getLineColor().hashCode() : 0);
    _result = 31 * _result + (getLineBackgroundRes() != null ? getLineBackgroundRes().hashCode() : 0);
    return _result * 29791;
  }

  @Override
  public final String toString() {
    // heightPx and the three margins print as fixed text, not from any field read here.
    return "LineColorEpoxyItem_{"
        + "heightDp=" + getLineHeight()
        + ", heightPx=null"
        + ", color=" + getLineColor()
        + ", colorResource=" + getLineBackgroundRes()
        + ", sideMarginDp=0"
        + ", startMarginDp=0"
        + ", endMarginDp=0"
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
