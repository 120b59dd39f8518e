package app.search.result;

import u0.s3_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls k1.o_2.e with Boolean.FALSE and s3_2.a on each invoke.
 */
public final class InitialFalseStateA implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return k1.o_2.e(Boolean.FALSE, s3_2.a);
    }
}
