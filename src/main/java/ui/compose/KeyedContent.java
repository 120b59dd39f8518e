/*
 * Stores a group key, an index and an action, and invoking it with a composer renders them through
 * KeyedContentKt.RenderKeyed. The changed value it passes is always ChangedFlags.forParam(1).
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class KeyedContent implements Function2<Composer, Integer, Unit> {
    public final int groupKey;
    public final int index;
    public final Function0<Unit> action;

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int changed = ChangedFlags.forParam(1);
        KeyedContentKt.RenderKeyed(groupKey, index, changed, action, composer);
        return Unit.INSTANCE;
    }

    public KeyedContent(int groupKey, int index, int flags, Function0<Unit> action) {
        this.groupKey = groupKey;
        this.index = index;
        this.action = action;
    }
}
