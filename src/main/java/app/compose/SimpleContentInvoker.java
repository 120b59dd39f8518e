/*
 * Composable callback that calls DetailScreensKt.showRatingStars with three arguments in this
 * order: the stored flags value, a changed value from e2_2.a(1), and the current composer.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class SimpleContentInvoker implements Function2 {
    public final int flags;

    public SimpleContentInvoker(int i, int i2) {
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = e2_2.a(1);
        DetailScreensKt.showRatingStars(this.flags, changed, composer);
        return Unit.INSTANCE;
    }
}
