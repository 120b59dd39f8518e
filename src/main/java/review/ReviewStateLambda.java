/*
 * Captures a PointBenefitsBean and a flags int so ReviewGuideKt.ReviewGuide can be called later as
 * a two-argument function.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ReviewAdditionalInfoData;

import u0.e2_2;
import u0.k_2;

public final class ReviewStateLambda implements Function2 {
    public final int $changedFlags;
    public final ReviewAdditionalInfoData.DataBean.PointBenefitsBean $state;

    public ReviewStateLambda(ReviewAdditionalInfoData.DataBean.PointBenefitsBean pointBenefitsBean, int i) {
        this.$state = pointBenefitsBean;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        // The lowest bit is always forced on: stored flags of 0 give 1, and 2 gives 3.
        ReviewGuideKt.ReviewGuide(this.$state, p1_, e2_2.a(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
