/*
 * Holds a single composable lambda, wrapped once in a c1.a_2 instance, that draws the
 * exchange/refund detail top bar with a fixed title in body0 typography and AppColors.textBlack.
 */
package app.refund;

import app.compose.lambda.TopBarKt;

import app.theme.AppColors;
import app.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class RefundComposables {
    public static final c1.a_2 refundDetailTheme = new c1.a_2(false, -1524062863, RefundComposables.refundContent.INSTANCE);

    public static final class refundContent implements Function2 {
        public static final refundContent INSTANCE = new refundContent();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            k_2 composer = (k_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Drawing is skipped, calling only composer.v(), when the changed bits masked with 0xB
            // equal 2 and composer.r() is true.
            if ((changed & 0xB) == 2 && composer.r()) {
                composer.v();
            } else {
                TopBarKt.TopBar(null, "교환/환불상세", k2.z_2.a(AppTypography.INSTANCE.body0, AppColors.textBlack, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), null, composer, 48, 25);
            }
            return Unit.INSTANCE;
        }
    }
}
