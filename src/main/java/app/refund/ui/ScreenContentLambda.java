/*
 * Re-runs CollapsibleSectionKt.CollapsibleSection with the visibility, label, selection, content
 * and flags captured at construction, so the same call can be repeated with only a new k_2.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

public final class ScreenContentLambda implements Function2 {
    public final c1.a_2 content;

    public final String label;

    public final boolean selected;

    public final boolean visible;
    // Captured method arguments
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(boolean visible, String label, boolean selected, c1.a_2 content, int changed, int defaults) {
        this.visible = visible;
        this.label = label;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        ((Integer) p1).getClass();
        // The lowest bit is forced on before e2_2.a, so changed 6 becomes 7, while defaults passes
        // through unchanged.
        int i = e2_2.a(changed | 1);
        CollapsibleSectionKt.CollapsibleSection(visible, label, selected, content, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
