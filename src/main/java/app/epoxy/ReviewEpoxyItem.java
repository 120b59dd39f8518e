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

/**
 * Epoxy model for a review row using the f_item_1_review layout. Its state comes from ReviewItem.
 */
public final class ReviewEpoxyItem extends app.epoxy.ReviewItem
    implements GeneratedModel<ReviewItem.ReviewViewHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_1_review;
  }

  /**
   * Both unbind overloads cast to ReviewViewHolder, so another holder type throws
   * ClassCastException before the parent's unbind runs.
   */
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
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The model adds itself to the controller and then runs the debug-validation step, in that
   * order.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The class is final, so instanceof is an exact-type check. Value fields use equals, with null
   * matching only null; booleans are compared directly.
   */
  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReviewEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) return false;
    ReviewEpoxyItem that = (ReviewEpoxyItem) o;
    if ((reviewsBean != null ? !reviewsBean.equals(that.reviewsBean) : that.reviewsBean != null)) return false;
    if ((productId != null ? !productId.equals(that.productId) : that.productId != null)) return false;
    if ((productName != null ? !productName.equals(that.productName) : that.productName != null)) return false;
    if ((storeType != null ? !storeType.equals(that.storeType) : that.storeType != null)) return false;
    if ((beforePageName != null ? !beforePageName.equals(that.beforePageName) : that.beforePageName != null)) return false;
    if (isBookMark != that.isBookMark) return false;
    if (isCloth != that.isCloth) return false;
    if (isProductDetail != that.isProductDetail) return false;
    if (isGuest != that.isGuest) return false;
    // itemCache and onTextClick count only by presence. Replacing one non-null instance with
    // another leaves the models equal, so such a swap alone is not seen as a change.
    if ((itemCache == null) != (that.itemCache == null)) return false;
    if ((onTextClick == null) != (that.onTextClick == null)) return false;
    if (isMyOwnReview != that.isMyOwnReview) return false;
    if (isLastItem != that.isLastItem) return false;
    // Unlike the two fields above, activityViewModel is compared with its own equals.
    if ((activityViewModel != null ? !activityViewModel.equals(that.activityViewModel) : that.activityViewModel != null)) return false;

    return true;
  }

  /**
   * Mirrors equals field for field. itemCache and onTextClick add 1 when set and 0 when null, and
   * booleans add 1 or 0. 923521 is 31^4.
   */
  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    result = 31 * result + (reviewsBean != null ? reviewsBean.hashCode() : 0);
    result = 31 * result + (productId != null ? productId.hashCode() : 0);
    result = 31 * result + (productName != null ? productName.hashCode() : 0);
    result = 31 * result + (storeType != null ? storeType.hashCode() : 0);
    result = 31 * result + (beforePageName != null ? beforePageName.hashCode() : 0);
    result = 31 * result + (isBookMark ? 1 : 0);
    result = 31 * result + (isCloth ? 1 : 0);
    result = 31 * result + (isProductDetail ? 1 : 0);
    result = 31 * result + (isGuest ? 1 : 0);
    result = 31 * result + (itemCache != null ? 1 : 0);
    result = 31 * result + (onTextClick != null ? 1 : 0);
    result = 31 * result + (isMyOwnReview ? 1 : 0);
    result = 31 * result + (isLastItem ? 1 : 0);
    result = 31 * result + (activityViewModel != null ? activityViewModel.hashCode() : 0);
    return result;
  }

  /**
   * itemCache is printed but onTextClick is not. The parent's text follows the closing brace.
   */
  @Override
  public final String toString() {
    return "ReviewEpoxyItem_{"
        + "reviewsBean=" + reviewsBean
        + ", productId=" + productId
        + ", productName=" + productName
        + ", storeType=" + storeType
        + ", beforePageName=" + beforePageName
        + ", isBookMark=" + isBookMark
        + ", isCloth=" + isCloth
        + ", isProductDetail=" + isProductDetail
        + ", isGuest=" + isGuest
        + ", itemCache=" + itemCache
        + ", isMyOwnReview=" + isMyOwnReview
        + ", isLastItem=" + isLastItem
        + ", activityViewModel=" + activityViewModel
        + "}"
        + super.toString();
  }

  /**
   * The visibility callbacks only cast the holder.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ReviewItem.ReviewViewHolder object) {
    ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ReviewItem.ReviewViewHolder object) {
    ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) object;
  }

  public final ReviewEpoxyItem id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final ReviewEpoxyItem review(UsersReviewsIsFirstData.DataBean.ReviewsBean review) {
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
    onMutation();
    this.pageCallback = pageCallback;
    return this;
  }
}
