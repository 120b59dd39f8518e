/*
 * Zero-argument action that opens a fixed social-page address through a web navigation event and
 * returns Unit.
 */
package app.category3;

import app.navigation.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFacebookAction implements Function0 {

    @Override
    public Object invoke() {
        new NavigationEvent.WebEvent("https://www.facebook.com/example_store").navigate();
        return Unit.INSTANCE;
    }
}
