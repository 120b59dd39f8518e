/*
 * Re-runs BankSelectScreen.BankSelectContent with a captured list of banks, the chosen BanksBean,
 * a bank-selected callback and a close callback, together with the changed flags stored at
 * construction. All of these are forwarded in constructor order to the composer passed as the
 * first argument.
 */
package app.refund.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.OrderRequestCancelData;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBankSelectedFunction;
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnCloseFunction;

import u0.ChangedFlags;
import u0.Composer;

public final class ExchangeListRecompose implements Function2 {
    public final int $$changed;
    public final List $banks;
    public final OnCloseFunction $popupState;
    public final OnBankSelectedFunction $selectedBank;
    /**
     * Holds a BanksBean, not a position number. Nothing here checks it, so it is forwarded exactly
     * as the caller gave it, null included.
     */
    public final OrderRequestCancelData.DataBean.BanksBean $selectedePosition;

    public ExchangeListRecompose(List list, OrderRequestCancelData.DataBean.BanksBean banksBean, OnBankSelectedFunction onBankSelectedFunction, OnCloseFunction onCloseFunction, int i) {
        this.$banks = list;
        this.$selectedePosition = banksBean;
        this.$selectedBank = onBankSelectedFunction;
        this.$popupState = onCloseFunction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into $$changed before ChangedFlags.updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        BankSelectScreen.BankSelectContent(this.$banks, this.$selectedePosition, this.$selectedBank, this.$popupState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
