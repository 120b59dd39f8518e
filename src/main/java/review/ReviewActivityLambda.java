/*
 * Captures the arguments for ReviewTitleBarKt.ReviewTitleBar so the composable can be called later
 * as a two-argument function. invoke casts its first argument to k_2, ignores the second, and
 * passes the four captured values in constructor order.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ConvertPickedPhotosAction;

import u0.e2_2;
import u0.k_2;

public final class ReviewActivityLambda implements Function2 {
    public final boolean $enabled;
    public final ConvertPickedPhotosAction $convertAction;
    public final ReviewWriteActivity.TitleBarConfig $config;
    public final boolean $visible;

    /**
     * The first four arguments fill the fields in the order that invoke hands them to
     * ReviewTitleBar, so both lists must change together.
     */
    public ReviewActivityLambda(boolean z, ConvertPickedPhotosAction convertPickedPhotosAction, ReviewWriteActivity.TitleBarConfig config, boolean z2, int i) {
        this.$enabled = z;
        this.$convertAction = convertPickedPhotosAction;
        this.$config = config;
        this.$visible = z2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        ReviewTitleBarKt.ReviewTitleBar(this.$enabled, this.$convertAction, this.$config, this.$visible, p1_, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
