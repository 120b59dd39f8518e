/*
 * Captures one AddBean option, a flag, an update callback and two floats so
 * ReviewCheckKt.ReviewCheckBanner can be called later as a two-argument function. invoke casts its
 * first argument to k_2 and ignores the second.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brandi.response.ReviewAdditionalInfoData;

import u0.e2_2;
import u0.k_2;

public final class ReviewOptionLambda implements Function2 {
    public final int $changedFlags;
    public final float $initialWeight;
    public final float $option;
    public final ReviewAdditionalInfoData.DataBean.AddBean $selected;
    public final boolean $selectedIndex;
    public final Function1 $updateFlag;

    /**
     * f2 becomes $option and f3 becomes $initialWeight. invoke passes them to ReviewCheckBanner in
     * that order, so swapping them here swaps them there.
     */
    public ReviewOptionLambda(ReviewAdditionalInfoData.DataBean.AddBean addBean, boolean z, Function1<? super ReviewAdditionalInfoData.DataBean.AddBean, Unit> function1, float f2, float f3, int i) {
        this.$selected = addBean;
        this.$selectedIndex = z;
        this.$updateFlag = function1;
        this.$option = f2;
        this.$initialWeight = f3;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        // OR-ing in 1 sets the lowest bit whatever the caller stored; for example, stored flags 6
        // become 7 before e2_2.a receives them.
        ReviewCheckKt.ReviewCheckBanner(this.$selected, this.$selectedIndex, this.$updateFlag, this.$option, this.$initialWeight, p1_, e2_2.a(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
