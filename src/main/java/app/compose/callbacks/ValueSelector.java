/*
 * Ignores its argument and returns a constant chosen by kind: false for kind 0 and null for any
 * other kind.
 */
package app.compose.callbacks;

import kotlin.jvm.functions.Function1;

public final class ValueSelector implements Function1 {
    public final int kind;

    public ValueSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return null;
        }
    }
}
