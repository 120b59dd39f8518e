/*
 * Recompose callback that runs EventBanner.render again with the index, event item, handler and
 * flags captured when it was created.
 */
package app.status;

import brandi.response.EventListResponse;

import event.QuantityChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ScreenRecomposeLambda implements Function2 {

    public final int index;

    public final EventListResponse.EventItem state;

    public final QuantityChangeHandler handler;

    public final int flags;

    public ScreenRecomposeLambda(int index, EventListResponse.EventItem state, QuantityChangeHandler handler, int flags) {
        this.index = index;
        this.state = state;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Composer first argument throws ClassCastException. The second argument is only
        // checked as an Integer.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags, not the argument, feed the update. For example, flags 4 become 5
        // before ChangedFlags.update.
        int changed = ChangedFlags.update(this.flags | 1);
        EventBanner.render(this.index, this.state, this.handler, composer, changed);
        return Unit.INSTANCE;
    }
}
