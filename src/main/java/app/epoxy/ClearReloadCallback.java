package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.UiEvent;

/**
 * Posts the clear event first, then a reload event, and returns Unit.
 */
public final class ClearReloadCallback implements Function0 {
    @Override
    public final Object invoke() {
        UiEvent.ClearEvent.INSTANCE.postEvent();
        // Constructor that fills in the event's default arguments.
        (new UiEvent.ReloadEvent(0, 3, null)).postEvent();
        return Unit.INSTANCE;
    }
}
