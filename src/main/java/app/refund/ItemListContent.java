/*
 * Composable content that draws one TitleBar per coupon in the captured list, in list order, each
 * showing the coupon's name with the same modifier built from the value 8.
 */
package app.refund;

import app.refund.ui.TitleBarKt;

import brandi.response.RefundEstimateData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class ItemListContent implements Function2
{
    public final List<RefundEstimateData.CouponData.CouponInfo> items;

    public ItemListContent(final List<RefundEstimateData.CouponData.CouponInfo> items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final k_2 composer = (k_2)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // When changed masked with 0xB equals 2 and composer.r() returns true, drawing is skipped
        // and only composer.v() runs.
        if ((changed & 0xB) == 0x2 && composer.r()) {
            composer.v();
        }
        else {
            final List<RefundEstimateData.CouponData.CouponInfo> items = this.items;
            // A null list draws nothing, as does an empty one.
            if (items != null) {
                for (final RefundEstimateData.CouponData.CouponInfo couponInfo : items) {
                    TitleBarKt.TitleBar(6, androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, 0.0f, 8, 0.0f, 0.0f, 13), couponInfo.name, composer);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
