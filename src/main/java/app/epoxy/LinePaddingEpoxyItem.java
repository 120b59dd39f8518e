/*
 * Epoxy model over LinePaddingModel for a padding line row. It adds a height setter, value
 * equality on height, color and horizontalPadding, the layout and bind-time checks. The setter
 * converts dp to pixels once, so after it runs height holds pixels, and equals and hashCode
 * compare pixel values.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import app.ui.ScreenMetrics;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.brandicorp.brandi3.R;

public final class LinePaddingEpoxyItem
        extends LinePaddingModel
        implements com.airbnb.epoxy.GeneratedModel<LinePaddingModel.LinePaddingHolder>
         {

  @Override
  public final void onVisibilityStateChanged(int position, final LinePaddingModel.LinePaddingHolder epoxyHolder) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) epoxyHolder;
  }

  @Override
  public final void unbind(final LinePaddingModel.LinePaddingHolder viewBindingHolder) {
    super.unbind((LinePaddingModel.LinePaddingHolder) viewBindingHolder);
  }

  public final LinePaddingEpoxyItem setHeightDp(Integer heightDp) {
    // Runs before the write so Epoxy can detect a change to a model it already holds.
    onMutation();
    // The (int) cast unboxes heightDp, so a null argument throws NullPointerException. For
    // example, 8 is stored as whatever ScreenMetrics.dpToPx returns for 8, not as 8.
    this.height = ScreenMetrics.dpToPx((int) heightDp);
    return this;
  }

  public final LinePaddingEpoxyItem heightDp(Integer heightDp) {
    // Alias for setHeightDp, with the same conversion and the same null rule.
    return setHeightDp(heightDp);
  }

  @Override
  public final void handlePostBind(final LinePaddingModel.LinePaddingHolder itemHolder, final int position) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) itemHolder;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final LinePaddingModel.LinePaddingHolder itemHolder, final int position) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) itemHolder;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController modelList) {
    super.addTo(modelList);
    addWithDebugValidation(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof LinePaddingEpoxyItem) {
        if (super.equals(obj)) {
          LinePaddingModel model = (LinePaddingEpoxyItem) obj;
          Integer heightPx = this.height;
          // height, color and horizontalPadding are the compared fields; a null height or color
          // equals only another null.
          if (heightPx != null ? heightPx.equals(model.height) : model.height == null) {
            String color = this.color;
            if (color != null ? color.equals(model.color) : model.color == null) {
              return this.horizontalPadding == model.horizontalPadding;
            }
          }
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int hash = super.hashCode() * 28629151;
    int colorHash = 0;
    Integer heightPx = this.height;
    hash += heightPx != null ? heightPx.hashCode() : 0;
    String color = this.color;
    hash *= 31;
    if (color != null) {
      colorHash = color.hashCode();
    }

    // Worked order: start from super.hashCode() * 28629151, add height's hash, multiply by 31, add
    // color's hash, multiply by 31, then add horizontalPadding as a plain int.
    return ((hash + colorHash) * 31) + this.horizontalPadding;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_line_padding;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LinePaddingModel.LinePaddingHolder itemHolder) {
    LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) itemHolder;
  }

  @Override
  public final String toString() {
    // heightDp prints the stored pixel value, not the dp value passed to the setter.
    return "LinePaddingEpoxyItem_{heightDp=" + this.height 
    + ", backgroundColor=" + this.color 
    + ", sidePadding=" + this.horizontalPadding 
    + "}" + super.toString();
  }
}
