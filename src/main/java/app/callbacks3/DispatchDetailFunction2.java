/*
 * Captures a screen and a category; each invocation dispatches ResetFilter for that category to
 * screen.viewModel, the same effect as DispatchDetailFunction, and returns Unit.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchDetailFunction2 implements Function0 {
    public final FilterScreen screen;
    public final FilterCategory category;

    public DispatchDetailFunction2(FilterScreen screen, FilterCategory category) {
        this.screen = screen;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        this.screen.viewModel.dispatch(new FilterAction.ResetFilterAction.ResetFilter(this.category));
        return Unit.INSTANCE;
    }
}
