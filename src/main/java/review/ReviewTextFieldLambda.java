/*
 * Captures a modifier, two ints, an icon, a label, two longs and a callback so
 * RatingBar2.RatingBarContent can be called later as a two-argument function. invoke casts its
 * first argument to k_2, ignores the second, and forwards all eight values in constructor order.
 */
package review;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ReviewTextFieldLambda implements Function2 {
    public final e_2 $modifier;
    public final int $rating;
    public final int $maxRating;
    public final q1.b_2 $icon;
    public final String $label;
    public final long $activeColor;
    public final long $inactiveColor;
    public final Function1 $onRatingChange;

    /**
     * i and i2 become $rating and $maxRating, and j and j2 become $activeColor and $inactiveColor.
     * Both pairs share a type, so swapping them at a call site compiles but swaps the values.
     */
    public ReviewTextFieldLambda(e_2 modifier, int i, int i2, q1.b_2 icon, String str, long j, long j2, Function1 function1, int i3) {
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
        k_2 p1_ = (k_2) p1;
        RatingBar2.RatingBarContent(this.$modifier, this.$rating, this.$maxRating, this.$icon, this.$label, this.$activeColor, this.$inactiveColor, this.$onRatingChange, p1_, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
