/*
 * Supplies the shared CouponCommand.CouponIdle instance each time it is invoked, and keeps no
 * state of its own.
 */
package app.coupon;

import kotlin.jvm.functions.Function0;

public final class EmptySingletonProvider implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CouponCommand.CouponIdle.INSTANCE;
    }
}
