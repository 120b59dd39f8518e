package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.CommonComposables;
import androidx.compose.runtime.Composer;

/**
 * Draws the top bar spacer followed by the divider.
 */
public final class DividerContent implements Function2 {
    public static final DividerContent INSTANCE = new DividerContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips recomposition when the inputs are unchanged
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The spacer is emitted before the divider, and this order sets their order on screen.
            CommonComposables.TopBarSpacer(0, composer, 0, 1);
            CommonComposables.TopBarDivider(0, 0L, 0L, 0L, 0L, composer, 0, 31);
        }
        return Unit.INSTANCE;
    }
}
