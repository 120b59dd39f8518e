/*
 * Re-runs DepositAccountForm.renderForm with eleven captured values: two TextFieldValue inputs, a
 * reason-choice ref, an event ref, a submit ref, the chosen bank, a boolean, a nullable Boolean, a
 * bank-select action, a string and the changed mask. Arguments are forwarded in exactly the
 * constructor's order, so each value's role follows its position, not its field name; for example,
 * $filter holds the bank and $sortType the string.
 */
package app.refund.ui;

import kotlin.Unit;

import brandi.response.OrderRequestCancelData;

import app.refund2.BankSelectAction;
import app.refund2.EventRef;
import app.refund2.ExchangeSubmitRef;
import app.refund2.ReasonChoiceRef;

import q2.TextFieldValue;

import u0.ChangedFlags;
import u0.Composer;

public final class OrderBlockRecompose implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final OrderRequestCancelData.DataBean.BanksBean $filter;
    public final boolean $itemViewType;
    public final EventRef $item;
    public final BankSelectAction $label;
    public final ExchangeSubmitRef $onClick;
    /**
     * Boxed Boolean, so null is a possible third state beside true and false; it is forwarded
     * without a check.
     */
    public final Boolean $position;
    public final TextFieldValue $selector;
    public final TextFieldValue $selectorList;
    public final String $sortType;
    public final ReasonChoiceRef $state;

    public OrderBlockRecompose(TextFieldValue textFieldValue, TextFieldValue textFieldValue2, ReasonChoiceRef reasonChoiceRef, EventRef eventRef, ExchangeSubmitRef exchangeSubmitRef, OrderRequestCancelData.DataBean.BanksBean banksBean, boolean z, Boolean bool, BankSelectAction bankSelectAction, String str, int i) {
        this.$selector = textFieldValue;
        this.$selectorList = textFieldValue2;
        this.$state = reasonChoiceRef;
        this.$item = eventRef;
        this.$onClick = exchangeSubmitRef;
        this.$filter = banksBean;
        this.$itemViewType = z;
        this.$position = bool;
        this.$label = bankSelectAction;
        this.$sortType = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored $$changed before updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        DepositAccountForm.renderForm(this.$selector, this.$selectorList, this.$state, this.$item, this.$onClick, this.$filter, this.$itemViewType, this.$position, this.$label, this.$sortType, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
