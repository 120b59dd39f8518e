package app.home.mileage;

import kotlin.jvm.functions.Function0;

import u0.s3_2;

/**
 * Starts from Boolean.FALSE; nothing is cached here between calls.
 */
public final class FalseStateProvider implements Function0 {
    @Override
    public final Object invoke() {
        return k1.o_2.e(Boolean.FALSE, s3_2.a);
    }
}
