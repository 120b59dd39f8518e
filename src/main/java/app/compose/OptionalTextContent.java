/*
 * Composable callback that calls DetailScreensKt.showItemDetails with the stored review, flag and
 * text, together with the current composer.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.Review;

import u0.Composer;
import u0.e2_2;

public final class OptionalTextContent implements Function2 {
    public final Review state;
    public final boolean flag;
    public final String text;
    public final int flags;

    public OptionalTextContent(Review review, boolean z, String str, int i) {
        this.state = review;
        this.flag = z;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike its sibling invokers, this one builds the changed value from the stored flags
        // with bit 0 set; for example, flags 6 becomes 7 before it reaches e2_2.a.
        int changed = e2_2.a(this.flags | 1);
        DetailScreensKt.showItemDetails(this.state, this.flag, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
