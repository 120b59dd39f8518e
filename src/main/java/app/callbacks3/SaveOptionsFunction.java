/*
 * Two-argument composable callback that draws one filter chip. It keeps a label, selected and
 * enabled flags and a DispatchActionFunction click handler, and on each invocation passes them
 * with the composer to FilterScreen.renderChip.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class SaveOptionsFunction implements Function2 {
    public final FilterScreen screen;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final DispatchActionFunction onClick;

    public SaveOptionsFunction(FilterScreen screen, String label, boolean selected, boolean enabled, DispatchActionFunction onClick, int changed) {
        this.screen = screen;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags handed on come from this fixed constant, not from changedArg, which
        // the line above only null-checks through getClass.
        int changed = e2_2.a(32769);
        this.screen.renderChip(this.label, this.selected, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
