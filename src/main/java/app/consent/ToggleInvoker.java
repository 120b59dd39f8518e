/*
 * Sends the negation of a captured boolean to a BooleanStateSender. Because value is fixed at
 * construction, repeated calls send the same result rather than alternating.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleInvoker implements Function0 {
    public final BooleanStateSender sender;
    public final boolean value;

    public ToggleInvoker(BooleanStateSender booleanStateSender, boolean value) {
        this.sender = booleanStateSender;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // For example, a value of true sends false.
        Boolean toggled = !this.value;
        this.sender.invoke(toggled);
        return Unit.INSTANCE;
    }
}
