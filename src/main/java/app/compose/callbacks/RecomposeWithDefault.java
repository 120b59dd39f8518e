/*
 * Re-invokes the screen's bottom sheet composable with the captured item and callback, using the
 * Composer that the runtime passes in.
 */
package app.compose.callbacks;

import app.callbacks3.FilterCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class RecomposeWithDefault implements Function2 {
    public final PayBackMainStoreListScreen host;
    public final FilterCategory item;
    public final Function0 callback;

    public RecomposeWithDefault(PayBackMainStoreListScreen host, FilterCategory item, Function0 callback, int changedBits) {
        this.host = host;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Flags here come from a fixed constant passed through ChangedFlags.update, so they are
        // the same on every call.
        int i = ChangedFlags.update(513);
        this.host.showBottomSheet(this.item, this.callback, (Composer) composer, i);
        return Unit.INSTANCE;
    }
}
