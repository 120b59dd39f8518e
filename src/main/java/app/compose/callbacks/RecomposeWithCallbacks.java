/*
 * Re-invokes the screen's filter chip composable with the captured text, item and both click
 * handlers, so the runtime can recompose that chip alone with the Composer it supplies.
 */
package app.compose.callbacks;

import app.callbacks3.FilterCategory;

import text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class RecomposeWithCallbacks implements Function2 {
    public final PayBackMainStoreListScreen host;
    public final AnnotatedString config;
    public final FilterCategory item;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changedBits;

    public RecomposeWithCallbacks(PayBackMainStoreListScreen host, AnnotatedString config, FilterCategory item, Function1 onClick, Function1 onLongClick, int changedBits) {
        this.host = host;
        this.config = config;
        this.item = item;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Flags come from the captured bits with bit 0 set, passed through ChangedFlags.update,
        // not from the changed argument.
        int i = ChangedFlags.update(this.changedBits | 1);
        this.host.showFilterChip(this.config, this.item, this.onClick, this.onLongClick, (Composer) composer, i);
        return Unit.INSTANCE;
    }
}
