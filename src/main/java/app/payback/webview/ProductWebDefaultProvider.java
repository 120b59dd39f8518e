package app.payback.webview;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.MissionEvent;

/**
 * Supplies the shared Empty mission event; every call returns the same instance.
 */
public final class ProductWebDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MissionEvent.Empty.INSTANCE;
    }
}
