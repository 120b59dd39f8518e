/*
 * Binds a title row into an Epoxy list on top of TitleItem, with chained setters for background
 * height, bold text, side padding, title and title size. Height and padding are converted from dp
 * to pixels through ScreenMetrics when set, so the stored fields and the hash hold pixels. equals
 * and hashCode cover background color, height, title, size, text color, bold, padding and max
 * lines. addTo records the hash that handlePreBind and handlePostBind check, so all setters must
 * run before the model is added.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import app.ui.ScreenMetrics;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class TitleEpoxyItem extends app.epoxy.TitleItem
    implements GeneratedModel<TitleItem.TitleViewHolder> {
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final TitleItem.TitleViewHolder object) {
    TitleItem.TitleViewHolder holder = (TitleItem.TitleViewHolder) object;
  }

  @Override
  public final void unbind(final TitleItem.TitleViewHolder object) {
    super.unbind((TitleItem.TitleViewHolder) object);
  }

  public final TitleEpoxyItem setBackgroundHeight(int backgroundHeight) {
    onMutation();
    // Takes dp and stores pixels, so heightPx and the backgroundHeight printed by toString show
    // the converted value rather than the argument.
    this.heightPx = ScreenMetrics.dpToPx(backgroundHeight);
    return this;
  }

  public final TitleEpoxyItem setBold() {
    onMutation();
    // Only turns bold on; no setter here turns it back off.
    this.isBold = true;
    return this;
  }

  public final TitleEpoxyItem setDefaultSidePadding() {
    onMutation();
    // Fixed 16 dp side padding, converted to pixels when called.
    this.paddingPx = ScreenMetrics.dpToPx(16);
    return this;
  }

  public final TitleEpoxyItem setTitle(String title) {
    onMutation();
    // The title goes into html unchanged.
    this.html = title;
    return this;
  }

  public final TitleEpoxyItem setTitleSize(float titleSize) {
    onMutation();
    // Stored as given, with no unit conversion, unlike height and padding.
    this.textSize = titleSize;
    return this;
  }
  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_title;
  }

  @Override
  public final void handlePostBind(final TitleItem.TitleViewHolder object, final int position) {
    TitleItem.TitleViewHolder holder = (TitleItem.TitleViewHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final TitleItem.TitleViewHolder object, final int position) {
    TitleItem.TitleViewHolder holder = (TitleItem.TitleViewHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash after super.addTo so the bind checks have a baseline.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TitleEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) return false;
    TitleEpoxyItem that = (TitleEpoxyItem) o;
    if ((backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)) return false;
    if (heightPx != that.heightPx) return false;
    if ((html != null ? !html.equals(that.html) : that.html != null)) return false;
    // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, unlike ==.
    if (Float.compare(that.textSize, textSize) != 0) return false;
    if ((textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)) return false;
    if (isBold != that.isBold) return false;
    if (paddingPx != that.paddingPx) return false;
    if (maxLines != that.maxLines) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // The parent hash enters multiplied by 923521, 31 to the fourth, and each term below shifts it
    // by one more 31.
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    // isHeightWrapContent is fixed to false and adds a zero term.
    result = 31 * result;
    result = 31 * result + heightPx;
    result = 31 * result + (html != null ? html.hashCode() : 0);
    // A size of 14f adds floatToIntBits(14f) = 1096810496. Both 0.0f and -0.0f fail the != test
    // and add 0, though equals tells them apart.
    result = 31 * result + (textSize != +0.0f ? Float.floatToIntBits(textSize) : 0);
    result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
    result = 31 * result + (isBold ? 1 : 0);
    result = 31 * result + paddingPx;
    // maxLines is the last real term; the two zero terms after it collapse into a single multiply
    // by 961, which is 31 squared.
    result = 31 * result + maxLines;
    // Two trailing terms are always zero.
    result = 961 * result;
    return result;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TitleItem.TitleViewHolder object) {
    TitleItem.TitleViewHolder holder = (TitleItem.TitleViewHolder) object;
  }

  @Override
  public final String toString() {
    // Prints the two fixed flags as false, and labels html as title, heightPx as backgroundHeight
    // and paddingPx as sidePadding.
    return "TitleEpoxyItem_{"
        + "backgroundColor=" + backgroundColor
        + ", isHeightWrapContent=false"
        + ", backgroundHeight=" + heightPx
        + ", title=" + html
        + ", titleSize=" + textSize
        + ", titleColor=" + textColor
        + ", isBold=" + isBold
        + ", sidePadding=" + paddingPx
        + ", maxLines=" + maxLines
        + ", isUsedAllSideSamePadding=false"
        + "}"
        + super.toString();
  }
}
