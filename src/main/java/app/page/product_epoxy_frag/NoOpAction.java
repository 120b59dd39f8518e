/*
 * Zero-argument Kotlin callback that does nothing and returns Unit, for places that need a
 * callback.
 */
package app.page.product_epoxy_frag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
