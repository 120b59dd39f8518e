/*
 * When not dismissed, passes the coupon's code to the onValue callback. A dismissed flag, a null
 * code or a null callback makes the call do nothing except return Unit.
 */
package app.category3;

import brandi.response.CouponModels;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback2 implements Function0 {

    public final boolean dismissed;
    public final CouponModels.Coupon state;
    public final Function1 onValue;

    public ValueCallback2(boolean dismissed, CouponModels.Coupon state, Function1 onValue) {
        this.dismissed = dismissed;
        this.state = state;
        this.onValue = onValue;
    }

    @Override
    public Object invoke() {
        if (!dismissed) {
            // state itself must be non-null, because its code field is read here without a check.
            String code = state.code;
            if (code != null && onValue != null) {
                onValue.invoke(code);
            }
        }
        return Unit.INSTANCE;
    }

}
