/*
 * Click handler that sends a captured name and value pair to a LogEventReference.
 */
package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.delivery.LogEventReference;

public final class PairClickAction implements Function0 {
    public final String value;
    public final LogEventReference logReference;
    public final String drawable;

    public PairClickAction(LogEventReference logReference, String name, String value) {
        this.logReference = logReference;
        this.drawable = name;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // drawable holds the constructor's name argument and goes first, value second, matching
        // the constructor's order after logReference.
        this.logReference.invoke(this.drawable, this.value);
        return Unit.INSTANCE;
    }
}
