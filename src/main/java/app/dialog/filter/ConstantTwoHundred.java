/*
 * Returns 200 for any Integer input; the unboxing throws on null or on a non-Integer.
 */
package app.dialog.filter;

import kotlin.jvm.functions.Function1;

public final class ConstantTwoHundred implements Function1 {
    public final Object invoke(Object arg) {
        ((Integer)arg).intValue();
        return 200;
    }
}
