/*
 * Two-argument Kotlin function that holds nine values captured once and replays them into
 * FolderHeaderBar.Content on every invoke. The first argument is cast to u0.k_2 and passed
 * through. The value passed after it is derived from the stored offset, not from the caller's
 * second argument.
 */
package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class FlagsInvoker
implements Function2 {
    public final boolean visible;
    public final Function0<Unit> onPrimary;
    public final boolean active;
    public final Function0<Unit> onSecondary;
    public final boolean locked;
    public final int offset;
    public final int columns;
    public final int rows;
    public final int count;

    /**
     * Parameter order matches the order Content receives them, with offset becoming the derived
     * value placed just before count.
     */
    public FlagsInvoker(boolean visible, boolean active, boolean locked, int columns, int rows, Function0<Unit> onPrimary, Function0<Unit> onSecondary, int offset, int count) {
        this.visible = visible;
        this.active = active;
        this.locked = locked;
        this.columns = columns;
        this.rows = rows;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The lowest bit is forced on before e2_2.a sees it, e.g. an offset of 4 becomes 5 and an
        // offset of 5 stays 5.
        int changed = e2_2.a(this.offset | 1);
        // Count goes after the derived value, not beside the other ints, so a new parameter must
        // be slotted in with care.
        FolderHeaderBar.Content(this.visible, this.active, this.locked, this.columns, this.rows, this.onPrimary, this.onSecondary, composer, changed, this.count);
        return Unit.INSTANCE;
    }
}
