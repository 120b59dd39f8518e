/*
 * Re-runs CouponList on the captured screen with the captured coupon list, using the Composer
 * passed as the first argument, and returns Unit.
 */
package app.coupon4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListActionInvoker implements Function2
{
    public final CouponListScreen screen;
    public final List coupons;

    public ListActionInvoker(CouponListScreen screen, List coupons, int n)
    {
        this.screen = screen;
        this.coupons = coupons;
    }

    @Override
    public final Object invoke(final Object o, final Object o1)
    {
        // The flag value is fixed, so every call passes the same flags.
        screen.CouponList(coupons, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(73));
        return Unit.INSTANCE;
    }
}
