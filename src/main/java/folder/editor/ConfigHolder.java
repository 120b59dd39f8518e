/*
 * Holds a shared empty composable content, built once at class load from a singleton lambda that
 * draws nothing.
 */
package folder.editor;

import androidx.compose.runtime.Composer;

import c1.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigHolder {
    /**
     * It is built from the singleton INSTANCE, so every reader of this static field gets the same
     * object.
     */
    public static final a_2 emptyContent = new a_2(false, 1640398020, ConfigHolderLambda.INSTANCE);

    public static final class ConfigHolderLambda implements Function2 {
        public static final ConfigHolderLambda INSTANCE = new ConfigHolderLambda();

        @Override
        public final Object invoke(Object obj, Object changed) {
            Composer composer = (Composer) obj;
            // Nothing to draw; only skip when the composer allows it.
            if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
