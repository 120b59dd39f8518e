package app.dialog.filter;

import app.base.list.FilterRepositoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LayoutSlotAction implements Function2 {
    public final BottomFilterScreen owner;
    public final FilterRepositoryHolder source;

    public LayoutSlotAction(BottomFilterScreen owner, FilterRepositoryHolder source, int flags) {
        this.owner = owner;
        this.source = source;
    }

    /**
     * Replays FilterContent with the captured source, always passing a fixed 65 through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final Object invoke(Object arg, Object arg2) {
        ((Integer)arg2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.owner.FilterContent(this.source, (Composer)arg, changedFlags);
        return Unit.INSTANCE;
    }
}
