/*
 * On each invoke, builds a NavigationEvent.WebActivityEvent from the captured key and value, calls
 * navigate on it, then returns Unit.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationEvent;

public final class NetworkRequestAction implements Function0 {
    public final String $key;
    public final String $value;

    public NetworkRequestAction(String key, String value) {
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        new NavigationEvent.WebActivityEvent(this.$key, this.$value).navigate();
        return Unit.INSTANCE;
    }
}
