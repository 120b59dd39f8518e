package review;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewTextFieldLambda implements Function2 {
    public final Modifier $modifier;
    public final int $rating;
    public final int $maxRating;
    public final q1.b_2 $icon;
    public final String $label;
    public final long $activeColor;
    public final long $inactiveColor;
    public final Function1 $onRatingChange;

    public ReviewTextFieldLambda(Modifier modifier, int i, int i2, q1.b_2 icon, String str, long j, long j2, Function1 function1, int i3) {
        this.$modifier = modifier;
        this.$rating = i;
        this.$maxRating = i2;
        this.$icon = icon;
        this.$label = str;
        this.$activeColor = j;
        this.$inactiveColor = j2;
        this.$onRatingChange = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        // Captured values are passed by position in constructor order. Both colors are long, so
        // swapping $activeColor and $inactiveColor would still compile. The last value is fixed at
        // 1.
        RatingBar2.RatingBarContent(this.$modifier, this.$rating, this.$maxRating, this.$icon, this.$label, this.$activeColor, this.$inactiveColor, this.$onRatingChange, p1_, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
