/*
 * One-argument callback whose kind picks both the owner's type and the action. Kind 0 hands a list
 * to a review write fragment's write controller. Kind 1 returns the owner's coupon data. Every
 * other kind pushes today lists into an order fragment's activity view model.
 */
package app.page.review;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewWriteItemController;

import brandi.response.OrdersCouponsData;

import today.TodayListValue;

public final class FragmentCallbackLambda implements Function1 {
    /**
     * Chooses the branch in invoke; owner and arg must match that branch's casts or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public FragmentCallbackLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ReviewWriteFragment fragment = (ReviewWriteFragment) owner;
                List list = (List) arg;
                ((Pager_MyReviewWriteItemController) fragment.writeControllerLazy.getValue()).setReviewWriteDataList(list);
                return Unit.INSTANCE;
            }
            case 1: {
                OrdersCouponsData.DataBean oldCouponData = (OrdersCouponsData.DataBean) owner;
                OrdersCouponsData.DataBean data = (OrdersCouponsData.DataBean) arg;
                // The caller receives the owner's coupon data, not the argument.
                return oldCouponData;
            }
            default: {
                OrderFragment orderFragment = (OrderFragment) owner;
                TodayListValue todayList = (TodayListValue) arg;
                OrderFragment.Companion companion = OrderFragment.Companion;
                // The value's fast list and today list are passed in that order.
                orderFragment.getActivityViewModel().updateTodayInfo(todayList.fastList, todayList.todayList);
                return Unit.INSTANCE;
            }
        }
    }
}
