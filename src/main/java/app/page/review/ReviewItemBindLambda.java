/*
 * One-argument function that captures a list controller and one review item. When invoked, it
 * passes both, with the given Bundle, to the controller's static handleBottomModify and returns
 * that method's result.
 */
package app.page.review;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewListItemController;

import brandi.response.UsersReviewsIsFirstData;

public final class ReviewItemBindLambda implements Function1 {
    public final Pager_MyReviewListItemController controller;
    public final UsersReviewsIsFirstData.DataBean.ReviewsBean item;

    public ReviewItemBindLambda(Pager_MyReviewListItemController controller, UsersReviewsIsFirstData.DataBean.ReviewsBean item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        UsersReviewsIsFirstData.DataBean.ReviewsBean bean = this.item;
        // The argument must be a Bundle or null; any other type throws ClassCastException before
        // the controller is reached.
        Bundle it = (Bundle) obj;
        Pager_MyReviewListItemController pager_MyReviewListItemController = this.controller;
        return Pager_MyReviewListItemController.handleBottomModify(pager_MyReviewListItemController, bean, it);
    }
}
