/*
 * A no-argument action that fires a payment-list navigation event built with a null argument, then
 * returns Unit.
 */
package app.ui.action2;

import app.navigation.PbNavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetTaskAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        new PbNavigationEvent.PbPaymentListEvent(null).navigate();
        return Unit.INSTANCE;
    }
}
