/*
 * Keeps a k2.b_2 value so MessageKt.AnnotatedMessage can be called later as a two-argument
 * function. invoke casts its first argument to k_2, ignores the second and always passes
 * e2_2.a(1).
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import k2.b_2;

import u0.e2_2;
import u0.k_2;

public final class ReviewStarRatingLambda implements Function2 {
    public final b_2 $ratingState;

    public ReviewStarRatingLambda(b_2 annotatedString, int i) {
        this.$ratingState = annotatedString;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        MessageKt.AnnotatedMessage(this.$ratingState, p1_, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
