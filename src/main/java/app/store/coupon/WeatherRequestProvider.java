/*
 * Produces a result chosen by kind: 0 yields the empty coupon download state, and any other value
 * yields a LocationSearch navigation effect.
 */
package app.store.coupon;

import kotlin.jvm.functions.Function0;

import app.bundle.BundleWriter;
import app.brisavio.RequestType;

import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEffect;

public final class WeatherRequestProvider implements Function0 {
    public final int kind;

    public WeatherRequestProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CouponDownloadUiState.EmptyCouponState.INSTANCE;
            default:
                {
                    // A fresh BundleWriter per call carries the ADD request type under the
                    // requestType key, so each navigation effect gets its own arguments.
                    BundleWriter writer = new BundleWriter();
                    writer.putParcelable("requestType", RequestType.ADD);
                    return new LocationEditEffect.Navigation.LocationSearch(writer);
                }
        }
    }
}
