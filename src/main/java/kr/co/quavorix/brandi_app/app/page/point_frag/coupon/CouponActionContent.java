package kr.co.quavorix.brandi_app.app.page.point_frag.coupon;

import app.theme.AppColors;

import couponaction.CouponAction;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.extension.ComposeExtensions;

import app.ui.compose3.PretendardText;

import app.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

/**
 * Draws a text label whose click runs CouponAction(1, owner) against the pager screen.
 */
public final class CouponActionContent implements Function2 {
    public final CouponPagerScreen owner;

    public CouponActionContent(CouponPagerScreen couponpagerscreen) {
        this.owner = couponpagerscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The label is skipped and composer.skipToGroupEnd() is called when obj2 & 0xb equals 2 and
        // composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This is passed as the third of four padding values. The other three are 0.
            float endPadding = 16;
            // The style is built by TextStyle.a from labelStyle and actionColor. All the other style
            // arguments are left at 0 or null.
            PretendardText.Text("\ub4f1\ub85d",
                    ComposeExtensions.clickable(ComposeJavaBridges.padding(Modifier.Companion, 0.0f, 0.0f, endPadding, 0.0f), false, null, new CouponAction(1, this.owner), 15), 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, null, ComposeJavaBridges.copyColor(AppTheme.typography.labelStyle, AppColors.actionColor()),
                    false, false, composer, 6, 0, 458748);
        }
        return Unit.INSTANCE;
    }
}
