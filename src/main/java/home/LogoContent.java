package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.CommonComposables;
import androidx.compose.runtime.Composer;

/**
 * Draws the home logo button with a click handler that does nothing.
 */
public final class LogoContent implements Function2 {
    public static final LogoContent INSTANCE = new LogoContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips recomposition when the inputs are unchanged
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(318956207);
            // The handler is created on the first pass, stored in the composer and read back
            // later, so onClick keeps one identity across recompositions.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new NoOpAction();
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceableGroup();
            CommonComposables.LogoButton(com.brandicorp.brandi3.R.drawable.ic_home_brandi_logo, onClick, composer, 54);
        }
        return Unit.INSTANCE;
    }
}
