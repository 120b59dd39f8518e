package app.orderhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.PbNavigationEvent;
import brandi.response.CouponShopOrdersData;

/**
 * Navigates to payment for the captured order. orderId is read when this is invoked, not when it
 * is constructed.
 */
public final class StartSessionAction implements Function0 {
    public final CouponShopOrdersData.DataBean state;

    public StartSessionAction(CouponShopOrdersData.DataBean state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        new PbNavigationEvent.PbPaymentEvent(state.getOrderId()).navigate();
        return Unit.INSTANCE;
    }
}
