/*
 * Binds a comment row into an Epoxy list on top of OptionItem, supplying the layout and the
 * equality and hash rules Epoxy diffs with. addTo registers the model and records its state, and
 * handlePreBind and handlePostBind then check that the state has not changed since. That check
 * relies on hashCode covering the same fields as equals. The visibility callbacks only cast the
 * holder and do nothing else.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class CommentEpoxyItem extends app.epoxy.OptionItem
    implements GeneratedModel<CommentItemModel> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_comment;
  }

  @Override
  public final void unbind(final CommentItemModel object) {
    super.unbind((CommentItemModel) object);
  }

  @Override
  public final void handlePostBind(final CommentItemModel object, final int position) {
    CommentItemModel holder = (CommentItemModel) object;
    // Throws through Epoxy's debug validation if the hash now differs from the one recorded in
    // addTo, so every field must be set before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final CommentItemModel object, final int position) {
    CommentItemModel holder = (CommentItemModel) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo, because it records the current hash that the bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentEpoxyItem)) {
      return false;
    }
    // super.equals covers the fields held by the parent model, such as the id, before this class
    // compares its own.
    if (!super.equals(o)) return false;
    CommentEpoxyItem that = (CommentEpoxyItem) o;
    if ((item != null ? !item.equals(that.item) : that.item != null)) return false;
    if ((eventId != null ? !eventId.equals(that.eventId) : that.eventId != null)) return false;
    if ((selectedValue != null ? !selectedValue.equals(that.selectedValue) : that.selectedValue != null)) return false;
    // onSelect counts only as set or unset, so swapping one listener for another does not make
    // Epoxy rebind the row.
    if ((onSelect == null) != (that.onSelect == null)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // 923521 is 31 to the fourth power, so the parent hash sits four places up before the fields
    // below are folded in with 31 each.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
    result = 31 * result + (selectedValue != null ? selectedValue.hashCode() : 0);
    result = 31 * result + (onSelect != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The labels differ from the field names: item prints as commentsEntity and selectedValue as
    // userKeyId.
    return "CommentEpoxyItem_{"
        + "commentsEntity=" + item
        + ", eventId=" + eventId
        + ", userKeyId=" + selectedValue
        + "}"
        + super.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final CommentItemModel object) {
    CommentItemModel holder = (CommentItemModel) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CommentItemModel object) {
    CommentItemModel holder = (CommentItemModel) object;
  }
}
