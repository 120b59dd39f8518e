/*
 * Builds a value chosen by kind. Kind 0 only calls getClass on the payload, which throws
 * NullPointerException for null, and returns Unit. Any other kind wraps the payload's
 * RefundResponseData in an ExchangeComplete navigation effect.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundEffect;

import app.model.Result;
import brandi.response.RefundResponseData;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DispatchingAction(int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BaseComposeScreen) this.payload).getClass();

                return Unit.INSTANCE;
            default:
                Result it = (Result) this.payload;

                // The payload must be a Result.Success holding RefundResponseData; any other
                // Result subtype fails the cast.
                return new ExchangeRefundEffect.NavigationEffect.ExchangeComplete((RefundResponseData) ((Result.Success) it).data);
        }
    }
}
