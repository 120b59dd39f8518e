/*
 * Supplies the shared empty coupon download state on every call.
 */
package app.store.coupon;

import kotlin.jvm.functions.Function0;

public final class EmptyWeatherProvider implements Function0 {
    @Override
    public final Object invoke() {
        return CouponDownloadUiState.EmptyCouponState.instance;
    }
}
