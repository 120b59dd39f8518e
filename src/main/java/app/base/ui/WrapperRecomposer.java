/*
 * Restart block that calls the owner screen's CollectCommonEffects again with its stored flags,
 * after setting the lowest bit and passing them through ChangedFlags.update.
 */
package app.base.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrapperRecomposer implements Function2 {
    public final BaseComposeScreen owner;
    public final int changedFlags;

    public WrapperRecomposer(BaseComposeScreen owner, int changedFlags) {
        this.owner = owner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int i = ChangedFlags.update(this.changedFlags | 1);

        owner.CollectCommonEffects(composer, i);

        return Unit.INSTANCE;
    }
}
