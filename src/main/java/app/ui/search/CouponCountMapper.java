/*
 * Maps a value to the cart count held in a Result captured at construction. That Result must be a
 * Result.Success, or the cast throws.
 */
package app.ui.search;

import app.model.Result;

import brandi.response.AlarmCountResponse;

import kotlin.jvm.functions.Function1;

public final class CouponCountMapper implements Function1 {
    public final Result source;

    public CouponCountMapper(Result mappedResult) {
        this.source = mappedResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        AlarmCountResponse alarmCountResponse = (AlarmCountResponse) ((Result.Success) this.source).data;
        AlarmCountResponse.CartCount cartCountData;
        // Null data or a null cartCount yields 0 rather than failing.
        return Integer.valueOf((alarmCountResponse == null || (cartCountData = alarmCountResponse.cartCount) == null) ? 0 : cartCountData.count);
    }
}
