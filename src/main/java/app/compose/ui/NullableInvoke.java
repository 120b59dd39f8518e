/*
 * Runs a captured Function0 and returns Unit, with the variant deciding whether a null action is
 * tolerated.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableInvoke implements Function0 {
    public final int variant;
    public final Function0 action;

    public NullableInvoke(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 calls the action directly, so a null action throws
                // NullPointerException here.
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.action;
                // Every other variant checks for null first, and with a null action it returns
                // Unit without running anything.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
