/*
 * Keeps the resume state of SliderMath.awaitAllPointersUp between calls: result holds the value it
 * is resumed with, and label holds its resume point.
 */
package app.compose.filter;

import qm.Continuation;
import sm.ContinuationImpl;
import sm.DebugMetadata;
import x1.c_2;

/* compiled from: CustomRangeBar.kt */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.CustomRangeBarKt", f = "CustomRangeBar.kt", l = {1509}, m = "awaitAllPointersUp")
public final class AwaitPointersUpContinuation extends ContinuationImpl {
    public c_2 L$0;
    public Object result;
    public int label;

    public AwaitPointersUpContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells awaitAllPointersUp that it is being re-entered with
        // this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return SliderMath.awaitAllPointersUp(null, this);
    }
}
