package app.dialog.filter;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabelSlotAction implements Function2 {
    public final BottomFilterScreen owner;
    public final LazyListState label;

    public LabelSlotAction(BottomFilterScreen owner, LazyListState label, int flags) {
        this.owner = owner;
        this.label = label;
    }

    /**
     * Replays Effect with the captured label, always passing a fixed 65 through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final Object invoke(Object arg, Object arg2) {
        ((Integer)arg2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.owner.Effect(this.label, (Composer)arg, changedFlags);
        return Unit.INSTANCE;
    }
}
