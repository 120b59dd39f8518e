package review;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.page.handlers.ReviewWriteSizeSelectAction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewSectionLambda implements Function2 {
    public final ReviewWriteSizeSelectAction $copied;
    public final float $designColor;
    public final boolean $enabled;
    public final Modifier $section;
    public final float $selectedIndex;
    public final List $size;
    public final float $useSizeRate;

    public ReviewSectionLambda(Modifier e_2Var, List list, boolean z, ReviewWriteSizeSelectAction reviewWriteSizeSelectAction, float f2, float f3, float f4, int i) {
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
        Composer p1_ = (Composer) p1;
        // The three floats are forwarded in the order f2, f3, f4 were given, whatever their field
        // names say. The last value is the fixed constant 1573383, not derived from anything
        // captured.
        SizeRateListKt.renderSizeRateList(this.$section, this.$size, this.$enabled, this.$copied, this.$designColor, this.$selectedIndex, this.$useSizeRate, p1_, RecomposeScopeImplKt.updateChangedFlags(1573383));
        return Unit.INSTANCE;
    }
}
