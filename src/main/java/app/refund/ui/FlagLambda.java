package app.refund.ui;

import kotlin.jvm.functions.Function0;
import u0.s3_2;

/**
 * Each call forwards the flag fixed at construction, with s3_2.a, to k1.o_2.e.
 */
public final class FlagLambda implements Function0 {
    public final boolean flag;

    public FlagLambda(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return k1.o_2.e(this.flag, s3_2.a);
    }
}
