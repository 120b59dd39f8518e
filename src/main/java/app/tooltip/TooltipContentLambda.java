package app.tooltip;

import app.page.best.ChangeBooleanRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

/**
 * Restart lambda that calls renderTooltip again with the captured arguments.
 */
public final class TooltipContentLambda implements Function2 {
    public final ChangeBooleanRef action;
    public final boolean expanded;

    /**
     * The third argument is ignored. invoke computes its own flags.
     */
    public TooltipContentLambda(ChangeBooleanRef action, boolean expanded, int unused) {
        this.action = action;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        k_2 composer = (k_2) o1;
        ((Integer) o2).getClass();
        // Passes e2_2.a(1), not the constructor's third argument, as the changed flags.
        int changedFlags = e2_2.a(1);
        BestTabTooltip.renderTooltip(this.action, this.expanded, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
