/*
 * Deferred call that passes both the id and the name of a stored DisplayStyle to a two-argument
 * callback when invoked, returning Unit.
 */
package app.bookmark;

import brandi.response.BookmarkMainData.Section.DisplayStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleCallback
implements Function0 {
    public final Function2<? super String, ? super String, Unit> callback;
    public final DisplayStyle state;

    public SingleCallback(Function2<? super String, ? super String, Unit> callback, DisplayStyle state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function2<? super String, ? super String, Unit> callback = this.callback;
        // With a null callback nothing happens and state is never read. Otherwise id goes first
        // and name second.
        if (callback != null) {
            DisplayStyle state = this.state;
            callback.invoke(state.id, state.name);
        }
        return Unit.INSTANCE;
    }
}
