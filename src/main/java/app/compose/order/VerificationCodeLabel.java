/*
 * Supplies the body for a composable slot that draws one fixed text label with
 * PretendardText.Text. It uses a layout weight of 1 and a style from AppTheme.Palette.textColor
 * and AppColors.background, the same layout as the phone-number label next to it.
 */
package app.compose.order;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.AppColors;

import format.TextFormatter;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;

import app.ui.compose3.PretendardText;

public final class VerificationCodeLabel implements Function2 {

    public VerificationCodeLabel() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.h_2.a;
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = TextFormatter.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The weight expression caps values above Float.MAX_VALUE; here it stays 1.0, so the
            // label takes one share of the free space next to other weighted siblings.
            PretendardText.Text(
                    "인증번호",
                    modifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)),
                    0L, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, null,
                    z_2.a(AppTheme.Palette.textColor, AppColors.background, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    false, false, composer, 6, 0, 458748
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
