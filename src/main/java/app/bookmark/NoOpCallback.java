/*
 * No-argument Kotlin function whose invoke does nothing and returns Unit.
 */
package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback
implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
