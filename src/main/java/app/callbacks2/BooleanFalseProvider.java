package app.callbacks2;

import kotlin.jvm.functions.Function0;

import u0.s3_2;

/**
 * Each call produces a new result from k1.o_2.e, always seeded with Boolean.FALSE.
 */
public final class BooleanFalseProvider implements Function0 {
    @Override
    public final Object invoke() {
        // s3_2.a is passed as the second argument every time; nothing is cached between calls.
        return k1.o_2.e(Boolean.FALSE, s3_2.a);
    }
}
