/*
 * Returns the shared ProductRoute DefaultLoaded singleton on every call, creating nothing new.
 */
package app.home.products;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ProductRoute.ProductRouteLoaded.DefaultLoaded.INSTANCE;
    }
}
