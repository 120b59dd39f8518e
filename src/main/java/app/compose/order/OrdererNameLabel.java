/*
 * Draws the fixed label of the orderer name field as a text element that takes weight 1 in its
 * row. It is colored from the app palette text color and the label color. When the skip test
 * passes, it only calls composer.v and draws nothing.
 */
package app.compose.order;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.AppColors;

import app.ui.compose3.PretendardText;

import app.theme.AppTheme;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q.d0_2;

import u0.k_2;

public final class OrdererNameLabel implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Masking the second argument with 11 keeps bits 0, 1 and 3. Drawing is skipped only when
        // the result is exactly 2 and composer.r() is true. For example, 2 and 6 qualify, while 3
        // and 10 do not.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.e_2 baseModifier = androidx.compose.foundation.layout.h_2.a;
            float f = 1.0f;
            // A layout weight has to be positive
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException(d0_2.a("invalid weight ", 1.0f, "; must be greater than zero").toString());
            }
            // Caps the weight at Float.MAX_VALUE; with the constant 1.0f, f stays 1.0f.
            if (1.0f > Float.MAX_VALUE) {
                f = Float.MAX_VALUE;
            }
            // The true passed with the weight is the fill flag of LayoutWeightElement, so the
            // label is laid out to fill its weighted share.
            androidx.compose.ui.e_2 weightedModifier = baseModifier.b(new LayoutWeightElement(f, true));
            // Only the text, modifier and style are set; the other slots are zero, null or false.
            // The style comes from z_2.a with the palette text color and the label color.
            PretendardText.Text("이름", weightedModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    z_2.a(AppTheme.Palette.textColor, AppColors.labelColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), false,
                    false, composer, 6, 0, 458748);
        }
        return Unit.INSTANCE;
    }
}
