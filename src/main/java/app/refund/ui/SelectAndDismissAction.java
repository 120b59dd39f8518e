/*
 * Passes the captured bank to the selection callback and then calls the close callback, as one
 * Function0.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.OrderRequestCancelData;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBankSelectedFunction;
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnCloseFunction;

public final class SelectAndDismissAction implements Function0 {
    public final OnBankSelectedFunction $onBankSelect;
    public final OnCloseFunction $onDismiss;
    public final OrderRequestCancelData.DataBean.BanksBean $selectedePosition;

    public SelectAndDismissAction(OnBankSelectedFunction onBankSelectedFunction, OrderRequestCancelData.DataBean.BanksBean banksBean, OnCloseFunction onCloseFunction) {
        this.$onBankSelect = onBankSelectedFunction;
        this.$selectedePosition = banksBean;
        this.$onDismiss = onCloseFunction;
    }

    @Override
    public final Object invoke() {
        // Selection runs before dismissal, so if $onBankSelect throws, $onDismiss is not reached.
        // The bank is forwarded as captured, possibly null, since nothing here checks it.
        this.$onBankSelect.invoke(this.$selectedePosition);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
