/*
 * Two-argument Kotlin function that stores a DisplayStyle, three booleans, three callbacks and two
 * ints. On each invoke it replays them into BookmarkFolderItem.Content. The first argument is cast
 * to u0.k_2 and forwarded, and the caller's second argument is unboxed but takes no part.
 */
package app.bookmark;

import brandi.response.BookmarkMainData.Section.DisplayStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class ParamsInvoker
implements Function2 {
    public final boolean animate;
    public final int flags;
    public final boolean dismissible;
    public final boolean enabled;
    public final Function1<? super Boolean, Unit> onChange;
    public final Function2 onAction;
    public final DisplayStyle state;
    public final Function1<? super Long, Unit> onDismiss;
    public final int steps;

    /**
     * Flags is kept raw here. The bit adjustment happens at each invoke, not at construction.
     */
    public ParamsInvoker(DisplayStyle state, boolean animate, boolean dismissible, boolean enabled, Function1<? super Boolean, Unit> onChange, Function2 onAction, Function1<? super Long, Unit> onDismiss, int flags, int steps) {
        this.state = state;
        this.animate = animate;
        this.dismissible = dismissible;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The lowest bit of flags is set before e2_2.a, e.g. flags 6 becomes 7.
        int changed = e2_2.a(this.flags | 1);
        // Steps is passed last, after the derived value, mirroring its place after flags in the
        // constructor.
        BookmarkFolderItem.Content(this.state, this.animate, this.dismissible, this.enabled, this.onChange, this.onAction, this.onDismiss, composer, changed, this.steps);
        return Unit.INSTANCE;
    }
}
