/*
 * A suspend block that makes three calls in a fixed order. It calls n(false) on the l1.j_2 object,
 * then b() on the callback only when it is non-null, then b() on the value currently held by the
 * sheet-content state. It never suspends and returns Unit.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import d2.g5_2;

import u0.g1_2;

@sm.e_2(c = "kr.co.quavorix.brandi_app.app.compose.item.review.ReviewWriteSectionKt$ReviewWriteSection$2$3$3$2$1", f = "ReviewWriteSection.kt", l = {}, m = "invokeSuspend")
public final class ReviewSheetCoroutine extends sm.i_2 implements Function2 {
    public final g5_2 $onDone;
    public final l1.j_2 $sheetState;
    public final g1_2<l1.s_2> sheetContent;

    // The continuation is the third constructor argument, not the last, and create must pass it in
    // that same position.
    public ReviewSheetCoroutine(g5_2 keyboardActionCallback, l1.j_2 focusManager, qm.b_2 continuation, g1_2 mutableState) {
        super(2, continuation);
        this.$onDone = keyboardActionCallback;
        this.$sheetState = focusManager;
        this.sheetContent = mutableState;
    }

    @Override
    public final qm.b_2<Unit> create(Object obj, qm.b_2<?> continuation) {
        return (qm.b_2<Unit>) (qm.b_2) new ReviewSheetCoroutine(this.$onDone, this.$sheetState, continuation, this.sheetContent);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create with the same references and runs its
        // body once.
        return ((ReviewSheetCoroutine) (Object) create(obj, (qm.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rm.a_2 coroutineSingletons = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(obj);
        this.$sheetState.n(false);
        g5_2 keyboardActionCallback = this.$onDone;
        if (keyboardActionCallback != null) {
            keyboardActionCallback.b();
        }
        // The state is read when the block runs, so it acts on the value current at that moment; a
        // null value would throw here.
        this.sheetContent.getValue().b();
        return Unit.INSTANCE;
    }
}
