/*
 * Returns 500 for any Integer input; the unboxing throws on null or on a non-Integer.
 */
package app.dialog.filter;

import kotlin.jvm.functions.Function1;

public final class ConstantFiveHundred implements Function1 {
    public final Object invoke(Object input) {
        ((Integer)input).intValue();
        return 500;
    }
}
