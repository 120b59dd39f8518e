/*
 * Deferred call that, when invoked, hands the id of a stored DisplayStyle to a one-argument
 * action.
 */
package app.bookmark;

import brandi.response.BookmarkMainData.Section.DisplayStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairCallback
implements Function0 {
    public final Function1<? super String, Unit> action;
    public final DisplayStyle state;

    public PairCallback(Function1<? super String, Unit> action, DisplayStyle state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function1<? super String, Unit> action = this.action;
        // A null action makes invoke a no-op. The state is read only when the action is present,
        // so a null state fails with NullPointerException only then.
        if (action != null) {
            action.invoke(this.state.id);
        }
        return Unit.INSTANCE;
    }
}
