package app.search.result;

import u0.s3_2;

import kotlin.jvm.functions.Function0;

/**
 * Same as its siblings: k1.o_2.e called with Boolean.FALSE and s3_2.a.
 */
public final class InitialFalseStateC implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return k1.o_2.e(Boolean.FALSE, s3_2.a);
    }
}
