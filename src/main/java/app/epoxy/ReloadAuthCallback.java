/*
 * Posts a close event and then a pop-back-stack event, in that order, and returns Unit as a Kotlin
 * no-argument callback.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.UiEvent;

public final class ReloadAuthCallback implements Function0 {
    @Override
    public final Object invoke() {
        UiEvent.CloseEvent.INSTANCE.postEvent();
        (new UiEvent.PopBackStackEvent()).postEvent();
        return Unit.INSTANCE;
    }
}
