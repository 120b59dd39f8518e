package app.compose.order;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.AppColors;

import app.ui.compose3.PretendardText;

import app.theme.AppTheme;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q.d0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

/**
 * Composable slot that draws the fixed name label with a layout weight of 1.
 */
public final class OrdererNameLabel implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the changed mask ANDed with 11 equals 2 and composer.getSkipping() holds.
        // Mask 2 can skip; mask 3 always draws.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float f = 1.0f;
            // A layout weight has to be positive
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException(d0_2.a("invalid weight ", 1.0f, "; must be greater than zero").toString());
            }
            // With the constant 1.0 neither check can trigger. They only matter if the weight
            // becomes a variable.
            if (1.0f > Float.MAX_VALUE) {
                f = Float.MAX_VALUE;
            }
            // Passing true makes the label fill its whole weighted share of the row.
            androidx.compose.ui.Modifier weightedModifier = baseModifier.b(new LayoutWeightElement(f, true));
            PretendardText.Text("이름", weightedModifier, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    ComposeJavaBridges.copyColor(AppTheme.typography.textColor, AppColors.labelColor()), false,
                    false, composer, 6, 0, 458748);
        }
        return Unit.INSTANCE;
    }
}
