/*
 * Maps any Integer input to 0 when built with mode 0 and to -1 for any other mode. The input is
 * only unboxed, so null or a non-Integer throws.
 */
package app.dialog.filter;

import kotlin.jvm.functions.Function1;

public final class ModeIndexFunction implements Function1 {
    public final int mode;

    public ModeIndexFunction(int mode) {
        this.mode = mode;
    }

    public final Object invoke(Object input) {
        int result;
        switch (this.mode) {
            case 0:
                ((Integer)input).intValue();
                result = 0;
                break;
            default:
                ((Integer)input).intValue();
                result = -1;
        }

        return result;
    }
}
