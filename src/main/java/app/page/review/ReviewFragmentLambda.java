/*
 * Zero-argument function whose kind picks its effect. Kind 0 creates the two-tab review pager
 * adapter for a my-review list fragment. Every other kind forwards a review view holder's text
 * click to the holder's callback.
 */
package app.page.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment;

import app.epoxy.ReviewItem;

import brandi.response.ReviewsBeanWithTotalCount;

public final class ReviewFragmentLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ReviewFragmentLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MyReviewListFragment fragment = (MyReviewListFragment) this.owner;
                return new MyReviewPagerAdapter(fragment);
            }
            default: {
                ReviewItem.ReviewViewHolder holder = (ReviewItem.ReviewViewHolder) this.owner;
                Function1 textCallback = holder.onTextClick;
                // Nothing happens when no text click callback is set. When the holder has no
                // review, the callback still runs and receives null instead of an id.
                if (textCallback != null) {
                    ReviewsBeanWithTotalCount.ReviewsBean review = holder.review;
                    textCallback.invoke(review != null ? review.id : null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
