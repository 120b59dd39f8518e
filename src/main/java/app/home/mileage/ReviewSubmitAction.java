/*
 * Runs one of two actions by kind. Kind 0 sets its g1_2 target to false. Any other kind handles a
 * review photo click: it opens photo reviews through the holder's callback and then builds a JSON
 * record from the same review. The record is built whether or not a callback exists. A
 * JSONException from put is rethrown unchecked through sneakyThrow below.
 */
package app.home.mileage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment;

import app.epoxy.ProductReviewModel;

import org.json.JSONException;
import org.json.JSONObject;

import brandi.response.EvaluationBean;
import brandi.response.ProductBean2;
import brandi.response.ReviewMetaData;
import app.response.Review;
import app.response.User2;

import app.ui.TimeFormatter;

import u0.g1_2;

public final class ReviewSubmitAction implements Function0 {
    public final int kind;
    public final Object target;

    public ReviewSubmitAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ((g1_2) this.target).setValue(false);
                    return Unit.INSTANCE;
                }
                default: {
                    ProductReviewModel.ReviewPhotoAdapter.ReviewPhotoHolder holder = (ProductReviewModel.ReviewPhotoAdapter.ReviewPhotoHolder) this.target;
                    ReviewListFragment.PhotoReviewCallback callback = holder.photoReviewCallback;
                    ProductBean2 product;
                    EvaluationBean evaluation;
                    User2 user;
                    // With no callback the open step is skipped, and only the record below is
                    // built.
                    if (callback != null) {
                        int position = holder.position;
                        ReviewMetaData.ReviewDataBean reviewDataBean = holder.reviewData;
                        // A missing reviewData counts as not cloth with 0 photos.
                        boolean isCloth = reviewDataBean != null ? reviewDataBean.isCloth : false;
                        int photoCount = reviewDataBean != null ? reviewDataBean.photoCount : 0;
                        Review review = holder.review;
                        String productNumber;
                        // A null review, product or parentId gives an empty product number, so the
                        // callback always receives a non-null string.
                        if (review == null || (product = review.product) == null || (productNumber = product.parentId) == null) {
                            productNumber = "";
                        }

                        callback.openPhotoReviews(
                                position,
                                isCloth,
                                photoCount,
                                productNumber,
                                holder.productName,
                                holder.storeType,
                                holder.photoList
                        );
                    }

                    // Each key is paired with the holder value put under it. In org.json, putting
                    // a null value removes the key, so when the review or one of its parts is null
                    // that key is absent. Here the product number is null, not the "" passed to
                    // the callback.
                    JSONObject logEvent = new JSONObject();
                    logEvent.put("상품명", holder.productName);
                    logEvent.put("상품번호", holder.review != null && (product = holder.review.product) != null ? product.parentId : null);
                    logEvent.put("스토어유형", holder.storeType);
                    logEvent.put("리뷰번호", holder.review != null ? holder.review.id : null);
                    logEvent.put("리뷰별점", holder.review != null && (evaluation = holder.review.evaluation) != null ? evaluation.satisfaction : null);
                    logEvent.put("리뷰어회원번호", holder.review != null && (user = holder.review.user) != null ? user.id : null);
                    // A null review formats time 0L rather than leaving the date out.
                    logEvent.put("리뷰작성일", TimeFormatter.formatDate(holder.review != null ? holder.review.createdTime : 0L));

                    return Unit.INSTANCE;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception from JSONObject.put unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
