/*
 * Fires the shared back-navigation event and returns Unit; each call navigates back once.
 */
package app.payback.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.PbNavigationEvent;

public final class WebCacheClearer implements Function0 {
    @Override
    public final Object invoke() {
        PbNavigationEvent.PbBackEvent.instance.navigate();
        return Unit.INSTANCE;
    }
}
