/*
 * Re-invokes the screen's filter tag composable with the captured text, item and callback each
 * time the runtime recomposes that tag.
 */
package app.compose.callbacks;

import app.callbacks3.FilterCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class RecomposeWithText implements Function2 {
    public final PayBackMainStoreListScreen host;
    public final String text;
    public final FilterCategory item;
    public final Function1 callback;
    /**
     * Flags captured at first composition.
     */
    public final int changedBits;

    public RecomposeWithText(PayBackMainStoreListScreen host, String text, FilterCategory item, Function1 callback, int changedBits) {
        this.host = host;
        this.text = text;
        this.item = item;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The captured bits with bit 0 set pass through ChangedFlags.update, and the result, not
        // the changed argument, goes to showFilterTag.
        int i = ChangedFlags.update(this.changedBits | 1);
        this.host.showFilterTag(this.text, this.item, this.callback, (Composer) composer, i);
        return Unit.INSTANCE;
    }
}
