/*
 * Composable callback that calls DetailScreensKt.showContentToggle with the stored text and
 * enabled flag, the current composer, and a changed value from e2_2.a(1).
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class StringFlagContent implements Function2 {
    public final String text;
    public final boolean enabled;

    public StringFlagContent(int i, String str, boolean z) {
        this.text = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = e2_2.a(1);
        DetailScreensKt.showContentToggle(this.text, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
