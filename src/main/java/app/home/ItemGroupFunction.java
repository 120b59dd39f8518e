/*
 * Returns null for each kind and never reads its argument. The kind field only selects which of
 * the two branches runs, and both give the same result.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class ItemGroupFunction implements Function1 {
    public final int kind;

    public ItemGroupFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ignored) {
        switch (this.kind) {
            case 0:
                // Ignores its List argument.
                return null;
            default:
                // Ignores its CategoryData argument.
                return null;
        }
    }
}
