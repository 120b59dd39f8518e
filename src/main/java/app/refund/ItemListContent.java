package app.refund;

import app.refund.ui.TitleBarKt;

import brandi.response.RefundEstimateData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

/**
 * Draws one TitleBar per coupon, in list order.
 */
public final class ItemListContent implements Function2
{
    public final List<RefundEstimateData.CouponData.CouponInfo> items;

    public ItemListContent(final List<RefundEstimateData.CouponData.CouponInfo> items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // The same skip check as the top bar. Example: changed=2 with composer.getSkipping() true draws
        // nothing.
        if ((changed & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final List<RefundEstimateData.CouponData.CouponInfo> items = this.items;
            // A null list draws no rows, and so does an empty one.
            if (items != null) {
                for (final RefundEstimateData.CouponData.CouponInfo couponInfo : items) {
                    TitleBarKt.TitleBar(6, ComposeJavaBridges.padding(Modifier.Companion, 0.0f, 8, 0.0f, 0.0f), couponInfo.name, composer);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
