/*
 * One-argument lambda whose behaviour depends on selector. Selector 0 stores the received cancel
 * request data on the cancel-price fragment's controller. Any other selector reads the
 * exchange-refund view model's login state and returns true unless that state is TRUE.
 */
package app.order.actions;

import brandi.response.OrderRequestCancelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment;
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundViewModel;

public final class OrderCancelResultLambda implements Function1 {
    public final int selector;
    public final Object target;

    public OrderCancelResultLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {


        switch (this.selector) {
            case 0:
                OrderCancelPriceFragment fragment = (OrderCancelPriceFragment) this.target;
                OrderRequestCancelData.DataBean it = (OrderRequestCancelData.DataBean) p1;
                // Returns Unit only after the controller holds the new data.
                fragment.getController().setOrderRequestCancelData(it);
                return Unit.INSTANCE;
            default:
                ExchangeRefundViewModel viewModel = (ExchangeRefundViewModel) this.target;
                // The Boolean argument is only cast. The answer depends on the login state alone.
                Boolean value = (Boolean) p1;
                Boolean loginValue = (Boolean) viewModel.readState(viewModel.state.loginState);
                // A null or FALSE login state gives true, and TRUE gives false. For example, a
                // state that has never been set yields true.
                return loginValue == null || !loginValue.booleanValue();
        }
    }
}
