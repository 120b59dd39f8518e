/*
 * A suspend block that acts only when the enabled state holds true. It calls a() on the current
 * sheet-state value and on the optional callback, then rewrites the text state with the same
 * string and the cursor at its end. It finishes without suspending and returns Unit. The four
 * state references it holds are the constructor's own, so its writes land in those same holders.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import d2.g5_2;

import u0.g1_2;

@sm.e_2(c = "kr.co.quavorix.brandi_app.app.compose.item.review.ReviewWriteSectionKt$ReviewWriteSection$2$2$1", f = "ReviewWriteSection.kt", l = {}, m = "invokeSuspend")
public final class ReviewClearCoroutine extends sm.i_2 implements Function2 {
    public final g1_2<l1.s_2> $sheetState;
    public final g5_2 $this_apply;
    public final g1_2 enabledState;
    public final g1_2<q2.h0_2> textState;

    public ReviewClearCoroutine(g1_2 mutableState, g5_2 keyboardActionCallback, g1_2 mutableState2, g1_2 mutableState3, qm.b_2 continuation) {
        super(2, continuation);
        this.$sheetState = mutableState;
        this.$this_apply = keyboardActionCallback;
        this.enabledState = mutableState2;
        this.textState = mutableState3;
    }

    @Override
    public final qm.b_2<Unit> create(Object obj, qm.b_2<?> continuation) {
        return (qm.b_2<Unit>) (qm.b_2) new ReviewClearCoroutine(this.$sheetState, this.$this_apply, this.enabledState, this.textState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create with the same four references and runs
        // its body once.
        return ((ReviewClearCoroutine) (Object) create(obj, (qm.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rm.a_2 coroutineSingletons = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(obj);
        // The state must hold a non-null Boolean, because unboxing null here throws; when it holds
        // false, nothing changes.
        if ((Boolean) this.enabledState.getValue()) {
            this.$sheetState.getValue().a();
            g5_2 keyboardActionCallback = this.$this_apply;
            if (keyboardActionCallback != null) {
                keyboardActionCallback.a();
            }
            g1_2<q2.h0_2> mutableState = this.textState;
            String str = mutableState.getValue().a.a;
            int length = mutableState.getValue().a.a.length();
            // Place the cursor at the end of the current text
            long selection = k2.y_2.a(length, length);
            // For the text "good" the length is 4, so k2.y_2.a receives (4, 4), and the string
            // itself is kept unchanged.
            mutableState.setValue(new q2.h0_2(4, selection, str));
        }
        return Unit.INSTANCE;
    }
}
