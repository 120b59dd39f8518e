package app.epoxy;

import com.brandicorp.brandi3.R;

import app.ui.ScreenMetrics;

public final class LineColorEpoxyItem extends LineColorModel
    implements com.airbnb.epoxy.GeneratedModel<LineColorModel.LineColorHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_line_color;
  }

  @Override
  public final void unbind(final LineColorModel.LineColorHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float visibleTop, float VisibleWidth, int visibleTopPx, int VisibleWidthPx, final LineColorModel.LineColorHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final LineColorModel.LineColorHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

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
    onMutation();
    this.color = value;
    return this;
  }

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

  /**
   * Stores the result of ScreenMetrics.dpToPx in heightDp, not the raw dp value. A null value
   * throws NullPointerException on unboxing.
   */
  public final LineColorEpoxyItem setHeightDp(Integer value) {
    onMutation();
    this.heightDp = ScreenMetrics.dpToPx(value.intValue());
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
    // heightDp holds the converted value, so two dp inputs that convert alike compare equal.
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
      return false;
    }
    if ((color != null ? !color.equals(that.color) : that.color != null)) {
      return false;
    }
    // heightPx and the margins are not compared. toString shows them fixed at null and 0.
    if ((colorResource != null ? !colorResource.equals(that.colorResource) : that.colorResource != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5; the fixed fields (heightPx, margins) only add powers of 31
    int _result = super.hashCode() * 28629151;
    _result += heightDp != null ? heightDp.hashCode() : 0;
    // 961 is 31^2. The extra step covers the always-null heightPx, which adds 0.
    _result = 961 * _result + (color != null ? color.hashCode() : 0);
    _result = 31 * _result + (colorResource != null ? colorResource.hashCode() : 0);
    // 29791 is 31^3 and covers the three zero margins. With all three fields null, the result is
    // super.hashCode() * 31^11.
    return _result * 29791;
  }

  @Override
  public final String toString() {
    return "LineColorEpoxyItem_{"
        + "heightDp=" + heightDp
        + ", heightPx=null"
        + ", color=" + color
        + ", colorResource=" + colorResource
        + ", sideMarginDp=0"
        + ", startMarginDp=0"
        + ", endMarginDp=0"
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final LineColorModel.LineColorHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final LineColorModel.LineColorHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
