/*
 * No-argument callback that resets one filter category: each invocation dispatches a ResetFilter
 * action carrying the captured category straight to the screen's viewModel field, then returns
 * Unit.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchDetailFunction implements Function0 {
    public final FilterScreen screen;
    public final FilterCategory category;

    public DispatchDetailFunction(FilterScreen screen, FilterCategory category) {
        this.screen = screen;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        this.screen.viewModel.dispatch(new FilterAction.ResetFilterAction.ResetFilter(this.category));
        return Unit.INSTANCE;
    }
}
