/*
 * No-argument callback that, when invoked, asks the filter screen's view model to scroll to the
 * captured category by dispatching a ScrollToKeyEvent, then returns Unit.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchActionFunction implements Function0 {
    public final FilterScreen screen;
    public final FilterCategory category;

    public DispatchActionFunction(FilterScreen screen, FilterCategory category) {
        this.screen = screen;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        this.screen.getViewModel().dispatch(new FilterAction.ScrollToKeyEvent(this.category));
        return Unit.INSTANCE;
    }
}
