/*
 * Each call reads the callback's current screen state and returns its item at index 1 through
 * ListUtils.getOrNull, cast to ScreenState. Nothing is cached between calls.
 */
package app.obbenex;

import kotlin.jvm.functions.Function0;

import app.screen.ActionCallback;
import app.screen.ScreenState;
import util.ListUtils;

public final class SelectedItemSupplier implements Function0 {
    public final ActionCallback state;

    public SelectedItemSupplier(ActionCallback actionCallback) {
        this.state = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ScreenState) ListUtils.getOrNull(1, this.state.getScreenState().getItems());
    }
}
