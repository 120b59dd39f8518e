/*
 * Raises one of three flags for the exchange refund screen once progressState reaches exactly 1.
 * create builds a fresh instance with the same screen, progress state and flags plus the new
 * completion. invoke runs invokeSuspend with Unit on that copy, so each call works on its own
 * instance. This class only ever sets the flags to true and never clears them.
 */
package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.g1_2;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen;

@sm.e_2(
        c = "kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen$CreateBody$1",
        f = "ExchangeRefundScreen.kt",
        l = {

        },
        m = "invokeSuspend")
public final class ExchangeBodyEffect extends sm.i_2 implements Function2 {
    public final ExchangeRefundScreen screen;
    public final x6.c_2 progressState;
    public final g1_2<Boolean> refundFlag;
    public final g1_2<Boolean> exchangeFlag;
    public final g1_2<Boolean> cancelFlag;

    public ExchangeBodyEffect(ExchangeRefundScreen screen, x6.c_2 progressState,
                       g1_2 refundFlag,
                       g1_2 exchangeFlag,
                       g1_2 cancelFlag, qm.b_2 completion) {
        super(2, completion);
        this.screen = screen;
        this.progressState = progressState;
        this.refundFlag = refundFlag;
        this.exchangeFlag = exchangeFlag;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public final qm.b_2<Unit> create(Object value, qm.b_2<?> completion) {
        return (qm.b_2<Unit>)(qm.b_2)(new ExchangeBodyEffect(this.screen, this.progressState, this.refundFlag, this.exchangeFlag, this.cancelFlag, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExchangeBodyEffect)(Object)create((yp.e0_2)scope, (qm.b_2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rm.a_2 suspended = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(result);
        // Raise the flag matching the screen mode once the progress has finished
        if (((Number)this.progressState.getValue()).floatValue() == 1.0F) {
            ExchangeRefundScreen screen = this.screen;
            // Ordinal 0 raises refundFlag and 1 raises exchangeFlag. Every other ordinal raises
            // cancelFlag, so any further mode would land on cancel.
            switch (screen.viewModel.screenMode.provider.get(screen).ordinal()) {
                case 0:
                    this.refundFlag.setValue(true);
                    break;
                case 1:
                    this.exchangeFlag.setValue(true);
                    break;
                default:
                    this.cancelFlag.setValue(true);
            }
        }

        return Unit.INSTANCE;
    }
}
