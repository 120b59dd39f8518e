/*
 * Rewrites the start (and sometimes end) range text once the fields are not focused. invokeSuspend
 * does nothing while isFocused holds true. Otherwise it turns both texts into floats through
 * tp.p_2.e and sends corrected strings through sendStringStateActionRef, tagged with
 * RangeEdge.START or RangeEdge.END. create and invoke make a fresh copy for each run, holding the
 * same captured texts and state.
 */
package app.compose.filter;

import app.dialog.filter.RangeEdge;
import app.dialog.filter.SendStringStateActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@sm.e_2(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$3$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class RangePercentApplyCoroutine extends sm.i_2 implements Function2 {
    public final String startText;

    public final String endText;
    public final SendStringStateActionRef sendStringStateActionRef;
    public final u0.g1_2<Boolean> isFocused;

    public RangePercentApplyCoroutine(String startText, String endText, SendStringStateActionRef sendStringStateActionRef, u0.g1_2 isFocused, qm.b_2 continuation) {
        super(2, continuation);
        this.startText = startText;
        this.endText = endText;
        this.sendStringStateActionRef = sendStringStateActionRef;
        this.isFocused = isFocused;
    }

    @Override
    public final qm.b_2<Unit> create(Object obj, qm.b_2<?> continuation) {
        return (qm.b_2<Unit>) (qm.b_2) new RangePercentApplyCoroutine(this.startText, this.endText, this.sendStringStateActionRef, this.isFocused, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RangePercentApplyCoroutine) (Object) create(obj, (qm.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rm.a_2 suspended = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(obj);
        // isFocused is read at run time, not when the coroutine was built.
        if (!this.isFocused.getValue().booleanValue()) {
            float f = 0.0f;
            String start = this.startText;
            Float parsedStart = tp.p_2.e(start);
            // A null result for start counts as 0, which the first branch treats as an empty
            // start.
            float floatValue = parsedStart != null ? parsedStart.floatValue() : 0.0f;
            String end = this.endText;
            Float parsedEnd = tp.p_2.e(end);
            // A null result for end counts as 99, the same cap applied to start below.
            float floatValue2 = parsedEnd != null ? parsedEnd.floatValue() : 99.0f;
            SendStringStateActionRef sendStringStateActionRef = this.sendStringStateActionRef;
            // Swaps start and end when start exceeds end, and caps start at 99.
            if (floatValue == f) {
                // A start of 0, including a null conversion, clears the start text and leaves end
                // untouched.
                sendStringStateActionRef.invoke("", RangeEdge.START);
            } else if (end.length() > 0 && floatValue > floatValue2) {
                // Swap example: start "80" with end "20" sends "20" to START and "80" to END.
                // Start "150" with end "20" sends "20" to START and "" to END, because a start
                // above 99 is not carried into end.
                String newEnd = floatValue > 99.0f ? "" : start;
                sendStringStateActionRef.invoke(end, RangeEdge.START);
                sendStringStateActionRef.invoke(newEnd, RangeEdge.END);
            } else if (floatValue >= 99.0f) {
                // Reached when start is at least 99 and not above a non-empty end. For example,
                // start "120" with end "" stores "99".
                sendStringStateActionRef.invoke("99", RangeEdge.START);
            } else {
                // Otherwise start is sent back unchanged. In the last two cases end is never
                // written.
                sendStringStateActionRef.invoke(start, RangeEdge.START);
            }
        }
        return Unit.INSTANCE;
    }
}
