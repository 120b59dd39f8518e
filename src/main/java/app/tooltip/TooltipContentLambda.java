/*
 * Re-entry point for BestTabTooltip's restart scope. It holds the toggle callback and the expanded
 * flag and calls renderTooltip with them again.
 */
package app.tooltip;

import app.page.best.ChangeBooleanRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TooltipContentLambda implements Function2 {
    public final ChangeBooleanRef action;
    public final boolean expanded;

    public TooltipContentLambda(ChangeBooleanRef action, boolean expanded, int unused) {
        this.action = action;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes updateChangedFlags(1), not the constructor's third argument, as the changed flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BestTabTooltip.renderTooltip(this.action, this.expanded, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
