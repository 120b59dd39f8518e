package kr.co.quavorix.brandi_app.app.page.refund.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Delegates to ExchangeRefundScreen.Content and passes the composer through unchanged.
 */
public final class ExchangeContent implements Function2 {
    public final ExchangeRefundScreen owner;

    public ExchangeContent(ExchangeRefundScreen exchangerefundscreen) {
        this.owner = exchangerefundscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Content is not called when obj2 & 0xb is 2 and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.owner.Content(composer);
        }
        return Unit.INSTANCE;
    }
}
