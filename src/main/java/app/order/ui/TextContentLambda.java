/*
 * Two-argument content function that draws OrderDateRow.showDateRow from three captured strings
 * and a LogEventReference.
 */
package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.delivery.LogEventReference;

import u0.e2_2;
import u0.k_2;

public final class TextContentLambda implements Function2 {
    public final String value;
    public final LogEventReference logReference;
    public final String action;
    public final String drawable;

    /**
     * The changed argument is not kept; invoke always builds its flags from the constant 1 through
     * e2_2.a.
     */
    public TextContentLambda(String first, String second, String value, LogEventReference logReference, int changed) {
        this.drawable = first;
        this.action = second;
        this.value = value;
        this.logReference = logReference;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(1);
        // drawable holds first and action holds second; the call passes first, second, value, then
        // logReference.
        OrderDateRow.showDateRow(this.drawable, this.action, this.value, this.logReference, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
