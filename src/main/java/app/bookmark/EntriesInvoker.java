/*
 * Two-argument Kotlin function that, each time it is invoked, calls
 * ProductThumbnailsKt.ThumbnailList again with the same stored entries list.
 */
package app.bookmark;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class EntriesInvoker
implements Function2 {
    public final ArrayList entries;

    public EntriesInvoker(int changedFlags, ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The incoming second argument is only unboxed and then dropped. The value passed on
        // always comes from e2_2.a applied to the constant 9.
        int changed = e2_2.a(9);
        ProductThumbnailsKt.ThumbnailList(this.entries, composer, changed);
        return Unit.INSTANCE;
    }
}
