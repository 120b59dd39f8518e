/*
 * Epoxy list model for one of the member's reviews: it holds the review data, a liked flag, an
 * item cache, a last-row flag and a callback that receives a Bundle. Chained setters fill it
 * before it is added to a controller; each calls onMutation so changes after that point are
 * caught, and equals with hashCode decide whether Epoxy rebinds the row.
 */
package app.epoxy;

import android.annotation.SuppressLint;
import android.os.Bundle;

import brandi.response.UsersReviewsIsFirstData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

@SuppressLint({"NonConstantResourceId"})
public final class MyReviewItem2
  extends MyReviewItem
  implements GeneratedModel<MyReviewItem.MyReviewViewHolder>
{
  @Override
  public final void handlePostBind(final MyReviewItem.MyReviewViewHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final MyReviewItem.MyReviewViewHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    // Records the controller and the hashCode at add time; the bind hooks and onMutation rely on
    // that record.
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof MyReviewItem2)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    MyReviewItem2 other = (MyReviewItem2)obj;
    if (item != null ? !item.equals(other.item) : other.item != null) {
      return false;
    }
    if (selected != other.selected) {
      return false;
    }
    // cache and listener only count by whether they are set
    if ((cache == null) != (other.cache == null)) {
      // So swapping one cache object for another does not by itself make the models unequal or
      // rebind the row.
      return false;
    }
    if (collapsed != other.collapsed) {
      return false;
    }
    if ((listener == null) != (other.listener == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    int i = super.hashCode() * 28629151;
    // Fields join in the same order equals checks them: item's hash, then 1 or 0 each for
    // selected, cache set, collapsed and listener set, each step multiplied by 31.
    return ((((i + (item != null ? item.hashCode() : 0)) * 31 + (selected ? 1 : 0)) * 31 + (cache != null ? 1 : 0)) * 31 + (collapsed ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
  }
  
  public final MyReviewItem2 reviewData(UsersReviewsIsFirstData.DataBean.ReviewsBean value) {
    // onMutation comes before the write so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.item = value;
    return this;
  }

  /** Whether the member has liked the review; shown as the like button's selected state. */
  public final MyReviewItem2 likeAllowed(boolean value) {
    onMutation();
    this.selected = value;
    return this;
  }

  public final MyReviewItem2 itemCache(MyReviewItem.ItemCache value) {
    onMutation();
    this.cache = value;
    return this;
  }

  /** The last row hides its bottom divider. */
  public final MyReviewItem2 isLast(boolean value) {
    onMutation();
    this.collapsed = value;
    return this;
  }

  // A new callback changes equality only if it switches between null and non-null.
  public final MyReviewItem2 onClickBottomModify(Function1<Bundle, Unit> value) {
    onMutation();
    this.listener = value;
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_1_my_review;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final MyReviewItem.MyReviewViewHolder holder) {}
  
  public final String toString()
  {
    return "MyReviewEpoxyItem_{reviewData=" + item + ", isBookMark=" + selected + ", itemCache=" + cache + ", isLastItem=" + collapsed + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final MyReviewItem.MyReviewViewHolder holder) {}
  
  @Override
  public final void unbind(final MyReviewItem.MyReviewViewHolder holder) {
    super.unbind(holder);
  }
  }
