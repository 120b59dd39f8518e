/*
 * Holds a list, two flags and a size-select action so SizeRateGridKt.SizeRateGrid can be called
 * later as a two-argument function. invoke casts its first argument to k_2, ignores the second,
 * and forwards the captured values in constructor order.
 */
package review;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.page.handlers.ReviewWriteSizeSelectAction;

import u0.e2_2;
import u0.k_2;

public final class ReviewImageListLambda implements Function2 {
    public final List $items;
    public final boolean $enabled;
    public final boolean $checked;
    public final ReviewWriteSizeSelectAction $sizeSelectAction;

    public ReviewImageListLambda(List<? extends Object> list, boolean z, boolean z2, ReviewWriteSizeSelectAction reviewWriteSizeSelectAction, int i) {
        this.$items = list;
        this.$enabled = z;
        this.$checked = z2;
        this.$sizeSelectAction = reviewWriteSizeSelectAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        SizeRateGridKt.SizeRateGrid(this.$items, this.$enabled, this.$checked, this.$sizeSelectAction, p1_, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
