/*
 * Holds two deferred actions chosen by a variant number. Variant 0 runs a CouponSelectSheet's
 * navigator; any other variant asks the MainViewModel of a ReviewListFragment to show the sign-up
 * popup with a fixed label string.
 */
package app.coupon3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment;

public final class ReviewReportAction implements Function0 {
    public final int variant;
    public final Object target;

    public ReviewReportAction(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((CouponSelectSheet) this.target).navigator.invoke();
                return Unit.INSTANCE;
            default:
                // The activity view model is fetched from the fragment on each invoke rather than
                // captured at construction.
                MainViewModel.showPopup(((ReviewListFragment) this.target).getActivityViewModel(), MainViewModel.PopupType.SIGN_UP_POPUP, null, "리뷰 리스트에서 신고하기 클릭", 2);
                return Unit.INSTANCE;
        }
    }
}
