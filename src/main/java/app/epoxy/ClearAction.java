/*
 * Posts the single shared reset UI event on each invocation and returns Unit; it holds no state.
 */
package app.epoxy;

import app.navigation.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction implements Function0 {
    @Override
    public final Object invoke() {
        UiEvent.ResetEvent.instance.postEvent();
        return Unit.INSTANCE;
    }
}
