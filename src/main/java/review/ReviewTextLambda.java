/*
 * Stores a title string so MessageKt.Message can be called later with it. invoke casts its first
 * argument to k_2 and ignores the second.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ReviewTextLambda implements Function2 {
    public final String $title;

    public ReviewTextLambda(String str, int i) {
        this.$title = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        MessageKt.Message(this.$title, p1_, e2_2.a(7));
        return Unit.INSTANCE;
    }
}
