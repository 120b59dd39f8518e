/*
 * Action that sends the opposite of the captured checked flag to the held MultiEventRef: true
 * sends false, and false sends true.
 */
package app.order.compose;

import app.refund2.MultiEventRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NegatedBoolAction implements Function0 {

    public final MultiEventRef callback;
    public final boolean checked;

    public NegatedBoolAction(MultiEventRef multiEventRef, boolean checked) {
        this.callback = multiEventRef;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MultiEventRef multiEventRef = this.callback;
        boolean checked = this.checked;
        // checked ^ true is a logical NOT; because the flag is fixed at construction, every call
        // sends the same value.
        multiEventRef.invoke(Boolean.valueOf(checked ^ true));
        return Unit.INSTANCE;
    }
}
