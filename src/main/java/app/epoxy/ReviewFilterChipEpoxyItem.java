/*
 * Models one review filter chip on ReviewFilterChipItem, holding the chip data, a selected flag
 * and a listener that takes the chip and a Boolean. The setters chip, selected and listener call
 * onMutation before writing and return the model so calls can be chained. addTo adds the model and
 * records its state, and the bind hooks check that state. equals and hashCode compare the chip by
 * value and selected as a flag, while the listener counts only by whether it is set.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import brandi.response.ReviewAdditionalInfoData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewFilterChipEpoxyItem
    extends ReviewFilterChipItem
    implements GeneratedModel<ReviewFilterChipItem.ReviewFilterChipHolder> {
  public ReviewFilterChipEpoxyItem() {
    super();
  }

  public ReviewFilterChipEpoxyItem id(CharSequence id) {
    // Delegates to super.id and returns this type, so chained calls keep reaching the chip
    // setters.
    super.id(id);
    return this;
  }

  public ReviewFilterChipEpoxyItem chip(ReviewAdditionalInfoData.DataBean.AddBean chip) {
    // onMutation runs before each write, so changing a chip that is already in a controller is
    // checked first.
    onMutation();
    this.chip = chip;
    return this;
  }

  public ReviewFilterChipEpoxyItem selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public ReviewFilterChipEpoxyItem listener(
      Function2<? super ReviewAdditionalInfoData.DataBean.AddBean, ? super Boolean, Unit> listener) {
    onMutation();
    // The cast is unchecked. Generics are erased, and a function accepting supertypes of the chip
    // and Boolean also accepts the chip and Boolean the field's type passes to it.
    this.listener = (Function2<ReviewAdditionalInfoData.DataBean.AddBean, Boolean, Unit>) listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The state recorded by addWithDebugValidation is the one the model had right after
    // super.addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ReviewFilterChipItem.ReviewFilterChipHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ReviewFilterChipItem.ReviewFilterChipHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ReviewFilterChipItem.ReviewFilterChipHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReviewFilterChipEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReviewFilterChipEpoxyItem that = (ReviewFilterChipEpoxyItem) o;
    // The chip data is compared with its own equals, and null only matches null.
    if (chip != null ? !chip.equals(that.chip) : that.chip != null) {
      return false;
    }
    // For example, the same chip with selected false and then true is not equal, so toggling the
    // chip shows up as a change.
    if (selected != that.selected) {
      return false;
    }
    // Callbacks are only compared by presence
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (chip != null ? chip.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    // The listener adds 1 when set and 0 when null, which matches the presence-only check in
    // equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_review_filter_chip;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ReviewFilterChipItem.ReviewFilterChipHolder object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ReviewFilterChipItem.ReviewFilterChipHolder object) {
  }

  @Override
  public String toString() {
    return "ReviewFilterChipEpoxyItem_{"
        + "chipData=" + chip
        + ", isSelect=" + selected
        + "}"
        + super.toString();
  }
}
