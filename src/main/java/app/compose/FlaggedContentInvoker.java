/*
 * Composable callback that calls DetailScreensKt.showReportItem with the stored visible flag,
 * title, subtitle, selected flag and click handler. It also passes the composer given at call time
 * and a changed value from e2_2.a(1).
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class FlaggedContentInvoker implements Function2 {
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final ClickHandler item;

    /**
     * All five values are fixed when the invoker is built, so every recomposition through it
     * reuses them.
     */
    public FlaggedContentInvoker(boolean z, String str, String str2, boolean z2, ClickHandler clickHandler, int i) {
        this.visible = z;
        this.title = str;
        this.subtitle = str2;
        this.selected = z2;
        this.item = clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = e2_2.a(1);
        DetailScreensKt.showReportItem(this.visible, this.title, this.subtitle, this.selected, this.item, composer, changed);
        return Unit.INSTANCE;
    }
}
