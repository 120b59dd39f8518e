/*
 * Binds a review card into an Epoxy list on top of ReviewItem. It holds the review data, the user
 * name, display flags such as liked, expanded, highlighted, compact and hidden, an item cache, a
 * text-click callback and a page callback. Each chained setter calls onMutation before storing its
 * value and returns this. equals and hashCode cover the same fields in the same order, which lets
 * Epoxy diff rows and lets the bind checks detect a change made after addTo.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import brandi.response.UsersReviewsIsFirstData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;

public final class ReviewEpoxyItem extends app.epoxy.ReviewItem
    implements GeneratedModel<ReviewItem.ReviewViewHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_1_review;
  }

  @Override
  public final void unbind(final ReviewItem.ReviewViewHolder object) {
    super.unbind((ReviewItem.ReviewViewHolder) object);
  }

  @Override
  public final void handlePostBind(final ReviewItem.ReviewViewHolder object, final int position) {
    ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ReviewItem.ReviewViewHolder object, final int position) {
    ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) object;
    // Throws through Epoxy's debug validation if any compared field changed after addTo, for
    // example isExpanded set during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReviewEpoxyItem)) {
      return false;
    }
    // super.equals covers the parent's fields, such as the id, before the review fields are
    // compared.
    if (!super.equals(o)) return false;
    ReviewEpoxyItem that = (ReviewEpoxyItem) o;
    if ((review != null ? !review.equals(that.review) : that.review != null)) return false;
    if ((userName != null ? !userName.equals(that.userName) : that.userName != null)) return false;
    if ((orderId != null ? !orderId.equals(that.orderId) : that.orderId != null)) return false;
    if ((productCode != null ? !productCode.equals(that.productCode) : that.productCode != null)) return false;
    if ((filter != null ? !filter.equals(that.filter) : that.filter != null)) return false;
    if (isLiked != that.isLiked) return false;
    if (showBodyInfo != that.showBodyInfo) return false;
    if (isExpanded != that.isExpanded) return false;
    if (isHighlighted != that.isHighlighted) return false;
    // Only whether itemCache is set matters, so a fresh cache object on each rebuild does not
    // count as a change.
    if ((itemCache == null) != (that.itemCache == null)) return false;
    if ((onTextClick == null) != (that.onTextClick == null)) return false;
    if (isCompact != that.isCompact) return false;
    if (isHidden != that.isHidden) return false;
    // Unlike the two fields above, pageCallback is compared with its own equals.
    if ((pageCallback != null ? !pageCallback.equals(that.pageCallback) : that.pageCallback != null)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // The parent hash enters multiplied by 923521, 31 to the fourth, and each of the fourteen
    // fields below adds one 31 step. itemCache and onTextClick add just 1 or 0, matching how
    // equals treats them.
    result = 31 * result + (review != null ? review.hashCode() : 0);
    result = 31 * result + (userName != null ? userName.hashCode() : 0);
    result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
    result = 31 * result + (productCode != null ? productCode.hashCode() : 0);
    result = 31 * result + (filter != null ? filter.hashCode() : 0);
    result = 31 * result + (isLiked ? 1 : 0);
    result = 31 * result + (showBodyInfo ? 1 : 0);
    result = 31 * result + (isExpanded ? 1 : 0);
    result = 31 * result + (isHighlighted ? 1 : 0);
    result = 31 * result + (itemCache != null ? 1 : 0);
    result = 31 * result + (onTextClick != null ? 1 : 0);
    result = 31 * result + (isCompact ? 1 : 0);
    result = 31 * result + (isHidden ? 1 : 0);
    // pageCallback's own hashCode is used here, matching its equals check.
    result = 31 * result + (pageCallback != null ? pageCallback.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints every compared field except onTextClick; itemCache prints through its own toString.
    return "ReviewEpoxyItem_{"
        + "review=" + review
        + ", userName=" + userName
        + ", orderId=" + orderId
        + ", productCode=" + productCode
        + ", filter=" + filter
        + ", isLiked=" + isLiked
        + ", showBodyInfo=" + showBodyInfo
        + ", isExpanded=" + isExpanded
        + ", isHighlighted=" + isHighlighted
        + ", itemCache=" + itemCache
        + ", isCompact=" + isCompact
        + ", isHidden=" + isHidden
        + ", pageCallback=" + pageCallback
        + "}"
        + super.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ReviewItem.ReviewViewHolder object) {
    ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ReviewItem.ReviewViewHolder object) {
    ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) object;
  }

  public final ReviewEpoxyItem id(CharSequence id) {
    // Narrows the return type to ReviewEpoxyItem so id can start a chain of these setters.
    super.id(id);
    return this;
  }

  public final ReviewEpoxyItem review(UsersReviewsIsFirstData.DataBean.ReviewsBean review) {
    // onMutation comes before each assignment, so a setter called after the model is added can be
    // caught by Epoxy's debug validation.
    onMutation();
    this.review = review;
    return this;
  }

  public final ReviewEpoxyItem userName(String userName) {
    onMutation();
    this.userName = userName;
    return this;
  }

  public final ReviewEpoxyItem isLiked(boolean isLiked) {
    onMutation();
    this.isLiked = isLiked;
    return this;
  }

  public final ReviewEpoxyItem isExpanded(boolean isExpanded) {
    onMutation();
    this.isExpanded = isExpanded;
    return this;
  }

  public final ReviewEpoxyItem isHighlighted(boolean isHighlighted) {
    onMutation();
    this.isHighlighted = isHighlighted;
    return this;
  }

  public final ReviewEpoxyItem itemCache(ReviewItem.ItemCache itemCache) {
    onMutation();
    this.itemCache = itemCache;
    return this;
  }

  public final ReviewEpoxyItem onTextClick(Function1<? super String, Unit> onTextClick) {
    onMutation();
    // The wildcard lets callers pass a function over String or any supertype of it; the value is
    // stored after an unchecked cast to Function1<String, Unit>.
    this.onTextClick = (Function1<String, Unit>) onTextClick;
    return this;
  }

  public final ReviewEpoxyItem isCompact(boolean isCompact) {
    onMutation();
    this.isCompact = isCompact;
    return this;
  }

  public final ReviewEpoxyItem isHidden(boolean isHidden) {
    onMutation();
    this.isHidden = isHidden;
    return this;
  }

  public final ReviewEpoxyItem pageCallback(MainViewModel pageCallback) {
    // The page callback is kept as passed, and its equals and hashCode take part in deciding
    // whether the row changed.
    onMutation();
    this.pageCallback = pageCallback;
    return this;
  }
}
