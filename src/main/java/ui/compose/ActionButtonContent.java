package ui.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.ui.compose.ComposeJavaBridges;
import app.ui.compose3.PretendardText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label inside ActionButton's Button: the small button text in the accent color, or in the
 * disabled text color while the button is disabled.
 */
public final class ActionButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final String label;
    public final boolean enabled;

    public ActionButtonContent(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Skips when the changed bits (mask 0x51) say nothing changed and the composer allows it.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = ComposeJavaBridges.copyColor(AppTypography.buttonSmall, this.enabled ? AppColors.accent() : AppColors.disabledText());
            PretendardText.Text(this.label, null, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style, false, false, composer, 0, 0, 458750);
        }
        return Unit.INSTANCE;
    }
}
