/*
 * Holds one shared composable lambda, built once when the class loads around the
 * ConfigScreenContent singleton. Its body either takes the composer's skip path or calls
 * TopBarKt.BackButton.
 */
package app.config.ui;

import app.compose.lambda.TopBarKt;
import c1.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class ConfigComposableSingletons {
    /**
     * The wrapper is created in a static initializer, so every reader gets the same a_2 object
     * holding the same content singleton.
     */
    public static final a_2 composableLambda =
            new a_2(false, -465835384, ConfigScreenContent.INSTANCE);

    public static final class ConfigScreenContent implements Function2 {
        public static final ConfigScreenContent INSTANCE = new ConfigScreenContent();

        @Override
        public final Object invoke(Object obj, Object num) {
            final k_2 composer = (k_2) obj;

            int intValue = ((Number) num).intValue();
            // Skip when nothing changed and the composer is skipping.
            if ((intValue & 11) == 2 && composer.r()) {
                composer.v();
            } else {
                TopBarKt.BackButton(0, 0, 3, null, composer);
            }
            return Unit.INSTANCE;
        }
    }
}
