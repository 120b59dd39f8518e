/*
 * Composable body that draws the home logo button with a click action that does nothing.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.CommonComposables;

public final class LogoContent implements Function2 {
    public static final LogoContent INSTANCE = new LogoContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        // Skips recomposition when the inputs are unchanged
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.e(318956207);
            // The no-op click action is created only on the first pass and stored in the composer.
            // Later recompositions reuse that same instance instead of creating a new one each
            // time.
            Object remembered = composer.f();
            if (remembered == u0.k_2.a_2.a) {
                remembered = new NoOpAction();
                composer.A(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.E();
            CommonComposables.LogoButton(com.brandicorp.brandi3.R.drawable.ic_home_brandi_logo, onClick, composer, 54);
        }
        return Unit.INSTANCE;
    }
}
