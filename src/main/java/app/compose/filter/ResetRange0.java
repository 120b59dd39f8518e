/*
 * Restores a range filter to 0 to 99, blanks its start and end inputs, and then signals
 * completion.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.filter.ImeAction;
import app.dialog.filter.SendNoArgActionRefThree;
import app.dialog.filter.SendStringStateActionRef;
import fn.FloatRange;

public final class ResetRange0 implements Function0 {
    public final SendStringStateActionRef onStart;
    public final SendNoArgActionRefThree onFinish;
    public final u0.g1_2 rangeState;

    public ResetRange0(SendStringStateActionRef onStart, SendNoArgActionRefThree onFinish, u0.g1_2 rangeState) {
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.rangeState = rangeState;
    }

    @Override
    public final Object invoke() {
        FloatRange floatRange = new FloatRange(0.0f, 99.0f);
        // The range state is written before the text actions fire, so the inputs are cleared after
        // the new default span is already in place.
        rangeState.setValue(floatRange);
        onStart.invoke("", ImeAction.START);
        onStart.invoke("", ImeAction.END);
        onFinish.invoke();
        return Unit.INSTANCE;
    }
}
