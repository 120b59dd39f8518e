/*
 * Supplies a fixed value chosen by kind, with no argument: kind 0 gives
 * HomeDialogState.Hidden.INSTANCE, any other kind gives Unit.INSTANCE.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyStateSupplier implements Function0 {
    public final int kind;

    public EmptyStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeDialogState.Hidden.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
