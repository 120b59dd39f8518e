/*
 * Resets a range filter to its default span of 1 to 300000, clears both text fields, then runs a
 * finishing action.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.filter.ImeAction;
import app.dialog.filter.SearchKeyReference;
import app.dialog.filter.SendNoArgActionRefTwo;
import fn.FloatRange;

public final class ResetAnimation0 implements Function0 {
    public final SearchKeyReference onStart;
    public final SendNoArgActionRefTwo onFinish;
    public final u0.g1_2 rangeState;

    public ResetAnimation0(
        SearchKeyReference ref,
        SendNoArgActionRefTwo sendNoArgAction,
        u0.g1_2 rangeState
    ) {
        this.onStart = ref;
        this.onFinish = sendNoArgAction;
        this.rangeState = rangeState;
    }

    @Override
    public final Object invoke() {
        float v1 = 1;
        float v3 = 300000;
        FloatRange floatRange = new FloatRange(v1, v3);
        rangeState.setValue(floatRange);
        // Empty text goes to the start field and then to the end field before onFinish runs. The
        // finishing action therefore runs only after the range state and both fields are reset.
        onStart.invoke("", ImeAction.START);
        onStart.invoke("", ImeAction.END);
        onFinish.invoke();
        return Unit.INSTANCE;
    }
}
