package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ReviewAdditionalInfoData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewStateLambda implements Function2 {
    public final int $changedFlags;
    public final ReviewAdditionalInfoData.DataBean.PointBenefitsBean $state;

    public ReviewStateLambda(ReviewAdditionalInfoData.DataBean.PointBenefitsBean pointBenefitsBean, int i) {
        this.$state = pointBenefitsBean;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        // ReviewGuide gets the captured state, and the stored flags are passed with bit 0 forced
        // on, so 0 becomes 1 and 6 becomes 7.
        ReviewGuideKt.ReviewGuide(this.$state, p1_, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
