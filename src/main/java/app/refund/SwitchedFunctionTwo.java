/*
 * One-argument function with four behaviors chosen by kind. Kind 0 returns null; kind 1
 * null-checks a Boolean and returns false; kind 2 logs a Throwable as a pushFragment error and
 * returns Unit; any other kind returns a new empty HashSet.
 */
package app.refund;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunctionTwo implements Function1 {
    public final int kind;

    public SwitchedFunctionTwo(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                RefundRequestType requestType = (RefundRequestType)value;
                return null;
            }
            case 1: {
                ((Boolean)value).getClass();
                return false;
            }
            case 2: {
                Throwable error = (Throwable)value;
                logging.AppLogger.e(error, "pushFragment error " + error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
            default: {
                HashSet set = (HashSet)value;
                // The incoming set is left as is, and a new empty set is returned instead.
                return new HashSet<>();
            }
        }
    }
}
