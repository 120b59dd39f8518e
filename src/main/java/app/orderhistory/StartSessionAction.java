/*
 * A no-argument callback bound to one order entry. Each call builds a new payment navigation event
 * from that entry's orderId, fires it, and returns Unit.
 */
package app.orderhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.PbNavigationEvent;
import brandi.response.CouponShopOrdersData;

public final class StartSessionAction implements Function0 {
    public final CouponShopOrdersData.DataBeanX state;

    public StartSessionAction(CouponShopOrdersData.DataBeanX state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        new PbNavigationEvent.PbPaymentEvent(state.orderId).navigate();
        return Unit.INSTANCE;
    }
}
