/*
 * Nested scroll hook for the top bar that acts only before a scroll. It uses a counter in the
 * state and the enabled and pinned flags to launch an expand or a collapse coroutine on the
 * state's scope. The post-scroll and fling callbacks ignore their deltas and return zero or none.
 */
package app.shop.actions;

import coroutine.builders.CoroutineBuildersKt;
import kotlin.coroutines.Continuation;
import dispatch.CoroutineScopeProvider;
import geometry.DeltaConverter;
import nestedscroll.NestedScrollConnection;
import nestedscroll.Velocity;
import androidx.compose.runtime.MutableIntState;

public final class NestedScrollBehavior implements NestedScrollConnection {
    public final TopBarState state;

    public NestedScrollBehavior(TopBarState topBarState) {
        this.state = topBarState;
    }

    @Override // nestedscroll.NestedScrollConnection
    public final Object onPreFling(long j, Continuation continuation) {
        return Velocity.zero();
    }

    @Override // nestedscroll.NestedScrollConnection
    public final long onPostScroll(long j, long j2, int i) {
        return DeltaConverter.ZERO;
    }

    @Override // nestedscroll.NestedScrollConnection
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        return Velocity.none();
    }

    @Override // nestedscroll.NestedScrollConnection
    public final long onPreScroll(long available, int source) {
        CoroutineScopeProvider scrollConnection = this.state.scrollConnection;
        boolean enabled = this.state.enabled;
        MutableIntState indexState = this.state.indexState;
        boolean pinned = this.state.pinned;
        // When the bar is neither pinned nor enabled, an expand is launched once the counter
        // reaches 3, and a count above 6 drops back to 3 first. Example: count 7 becomes 3, an
        // expand is launched, and the increment below makes the count 4.
        if (!pinned && !enabled && ((Number) indexState.getValue()).intValue() >= 3) {
            if (((Number) indexState.getValue()).intValue() > 6) {
                indexState.setValue(3);
            }
            // The coroutine is not awaited, so the height change can land after this method
            // returns.
            CoroutineBuildersKt.async(scrollConnection, null, new ExpandOnPreScroll(this.state, null), 3);
        } else if (enabled && !pinned) {
            // An enabled, unpinned bar collapses on every pre-scroll; a pinned bar never launches
            // either coroutine.
            CoroutineBuildersKt.async(scrollConnection, null, new CollapseOnPreScroll(this.state, null), 3);
        }
        // The counter rises on every pre-scroll, whichever branch ran.
        indexState.setValue(((Number) indexState.getValue()).intValue() + 1);
        DeltaConverter.convert(available, 0.0f, 2);
        // ZERO is returned in every case, so the bar's height changes only through the launched
        // coroutines.
        return DeltaConverter.ZERO;
    }
}
