/*
 * Lets the Compose runtime run MessageComposable again with the captured state when its restart
 * scope needs recomposing.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SlotUpdateAction implements Function2 {
    public final SaleHeaderType state;

    public SlotUpdateAction(SaleHeaderType state, int flags) {
        this.state = state;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The constructor flags and the incoming int are both ignored; updateChangedFlags is
        // applied to the constant 7 on every re-run.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        MessageComposable.MessageComposable(this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
