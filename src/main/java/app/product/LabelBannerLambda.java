/*
 * Stored as the recompose block of LabelBanner.show. Invoking it reruns show with the captured
 * text and the composer from the first argument, ignoring the second.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class LabelBannerLambda implements Function2 {

    public final String text;

    public LabelBannerLambda(String str, int i) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        LabelBanner.show(this.text, composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
