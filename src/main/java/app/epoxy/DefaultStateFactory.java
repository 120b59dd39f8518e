/*
 * Kotlin no-argument factory that returns a fresh ScreenModel.State.Default on every call.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ScreenModel.State.Default();
    }
}
