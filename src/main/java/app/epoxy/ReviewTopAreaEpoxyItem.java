/*
 * Epoxy model bound to the review top area layout, holding productName, storeType, photoReviews
 * and reviewData plus a click callback. addTo registers the model and records its state, so
 * handlePreBind and handlePostBind can report changes made after adding or during binding. The
 * four data fields count by value in equals and hashCode. The callback counts only as set or
 * unset.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.brandicorp.brandi3.R;

public final class ReviewTopAreaEpoxyItem extends ProductReviewModel
    implements com.airbnb.epoxy.GeneratedModel<ReviewTopAreaHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_review_top_area;
  }

  @Override
  public final void unbind(final ViewBindingHolder<?> holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ViewBindingHolder<?> holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder<?> holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Recording comes after the parent adds the model, so the checks in the bind hooks start from
    // the registered state.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReviewTopAreaEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReviewTopAreaEpoxyItem that = (ReviewTopAreaEpoxyItem) o;
    if (productName != null ? !productName.equals(that.productName) : that.productName != null) {
      return false;
    }
    if (storeType != null ? !storeType.equals(that.storeType) : that.storeType != null) {
      return false;
    }
    if (photoReviews != null ? !photoReviews.equals(that.photoReviews) : that.photoReviews != null) {
      return false;
    }
    if (reviewData != null ? !reviewData.equals(that.reviewData) : that.reviewData != null) {
      return false;
    }
    // A different callback instance alone does not make two models unequal, so the diff sees no
    // change from it.
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    // Example: with parent hash 0, productName hash 3 and every other field null, the result is 3
    // after this line and 3 * 31^4 = 2770563 by the end.
    _result += productName != null ? productName.hashCode() : 0;
    _result = 31 * _result + (storeType != null ? storeType.hashCode() : 0);
    _result = 31 * _result + (photoReviews != null ? photoReviews.hashCode() : 0);
    _result = 31 * _result + (reviewData != null ? reviewData.hashCode() : 0);
    _result = 31 * _result + (callback != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    // The callback prints through its own toString, even though equals only checks it for null.
    return "ReviewTopAreaEpoxyItem_{"
        + "productName=" + productName
        + ", storeType=" + storeType
        + ", photoReviews=" + photoReviews
        + ", reviewData=" + reviewData
        + ", photoReviewClickListener=" + callback
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final ReviewTopAreaHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ReviewTopAreaHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
