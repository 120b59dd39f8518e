/*
 * Callback for the bank choice on the cancel-price screen. It stores the chosen bank on the
 * fragment's controller, then rechecks whether the button may be enabled.
 */
package app.order.actions;

import brandi.response.OrderRequestCancelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment;

public final class OrderCancelBankLambda implements Function1 {
    public final OrderCancelPriceFragment fragment;

    public OrderCancelBankLambda(OrderCancelPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {

        // Input that is neither a BanksBean nor null throws ClassCastException before any state
        // changes.
        OrderRequestCancelData.DataBean.BanksBean bank = (OrderRequestCancelData.DataBean.BanksBean) p1;
        OrderCancelPriceFragment fragment = this.fragment;
        fragment.getController().setSelectedBank(bank);
        // Runs after the bank is set, so the enable check sees the new choice.
        fragment.updateButtonEnabled();
        return Unit.INSTANCE;
    }
}
