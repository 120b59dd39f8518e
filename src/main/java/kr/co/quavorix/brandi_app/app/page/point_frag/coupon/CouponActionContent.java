/*
 * Draws one fixed text label in the theme's label typography, recolored with
 * AppColors.actionColor. The label is made clickable so that a tap runs a CouponAction built from
 * 1 and the CouponPagerScreen.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.coupon;

import app.theme.AppColors;

import couponaction.CouponAction;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.extension.ComposeExtensions;

import app.ui.compose3.PretendardText;

import theme.AppTheme;

import u0.k_2;

public final class CouponActionContent implements Function2 {
    public final CouponPagerScreen owner;

    public CouponActionContent(CouponPagerScreen couponpagerscreen) {
        this.owner = couponpagerscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // A masked result of 2 with composer.r() true leads to composer.v() and no label; for
        // example 6 & 0xb = 2, while 7 & 0xb = 3 always draws.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            // Only this third float is non-zero in the layout call that wraps the base modifier
            // before clickable is applied.
            float endPadding = 16;
            PretendardText.Text("\ub4f1\ub85d",
                    ComposeExtensions.clickable(androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, 0.0F, 0.0F, endPadding,
                    0.0F, 11), false, null, new CouponAction(1, this.owner), 15), 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, null, z_2.a(AppTheme.typography.labelStyle, AppColors.actionColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    false, false, composer, 6, 0, 458748);
        }
        return Unit.INSTANCE;
    }
}
