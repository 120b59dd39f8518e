/*
 * Captures a modifier, a size list, an enabled flag, a size-select action and three floats so
 * SizeRateListKt.renderSizeRateList can be called later as a two-argument function. invoke casts
 * its first argument to k_2, ignores the second, and forwards all seven values.
 */
package review;

import java.util.List;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.page.handlers.ReviewWriteSizeSelectAction;

import u0.e2_2;
import u0.k_2;

public final class ReviewSectionLambda implements Function2 {
    public final ReviewWriteSizeSelectAction $copied;
    public final float $designColor;
    public final boolean $enabled;
    public final e_2 $section;
    public final float $selectedIndex;
    public final List $size;
    public final float $useSizeRate;

    /**
     * f2, f3 and f4 become $designColor, $selectedIndex and $useSizeRate. They reach
     * renderSizeRateList in that same order, so reordering either list changes which parameter
     * each float lands in.
     */
    public ReviewSectionLambda(e_2 e_2Var, List list, boolean z, ReviewWriteSizeSelectAction reviewWriteSizeSelectAction, float f2, float f3, float f4, int i) {
        this.$section = e_2Var;
        this.$size = list;
        this.$enabled = z;
        this.$copied = reviewWriteSizeSelectAction;
        this.$designColor = f2;
        this.$selectedIndex = f3;
        this.$useSizeRate = f4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        SizeRateListKt.renderSizeRateList(this.$section, this.$size, this.$enabled, this.$copied, this.$designColor, this.$selectedIndex, this.$useSizeRate, p1_, e2_2.a(1573383));
        return Unit.INSTANCE;
    }
}
