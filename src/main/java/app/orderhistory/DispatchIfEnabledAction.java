/*
 * A no-argument callback bound to one order's extra data and the order-history screen. When
 * invoked, it dispatches an SMS request for that data to the screen's view model, but only if the
 * data's resendButton flag is set.
 */
package app.orderhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.CouponShopOrdersData;

public final class DispatchIfEnabledAction implements Function0 {
    public final CouponShopOrdersData.ExtraBean state;
    public final OrderHistoryScreen store;

    public DispatchIfEnabledAction(CouponShopOrdersData.ExtraBean state, OrderHistoryScreen store) {
        this.state = state;
        this.store = store;
    }

    @Override
    public Object invoke() {
        // With resendButton false the call does nothing and still returns Unit.
        if (state.resendButton) {
            store.viewModel.dispatch(new SmsRequest.RequestSms(state));
        }
        return Unit.INSTANCE;
    }
}
