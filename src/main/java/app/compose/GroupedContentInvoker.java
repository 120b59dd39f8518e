/*
 * Composable callback that calls DetailScreensKt.showPageIndicator with the stored text id, flags
 * and modifier, together with the current composer.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class GroupedContentInvoker implements Function2 {
    public final int textId;
    public final int flags;
    public final androidx.compose.ui.e_2 modifier;

    public GroupedContentInvoker(int i, int i2, androidx.compose.ui.e_2 modifier, int i3) {
        this.textId = i;
        this.flags = i2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is computed from a fixed constant through e2_2.a and does not depend
        // on the incoming Integer, which is only checked.
        int changed = e2_2.a(3073);
        DetailScreensKt.showPageIndicator(this.textId, this.flags, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
