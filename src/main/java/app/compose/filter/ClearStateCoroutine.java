/*
 * Runs as a coroutine body that never suspends: invokeSuspend calls b() on the keyboardController
 * when one was given, then calls n(false) on the focusManager, and completes with Unit. The three
 * overrides chain together. invoke builds a fresh instance through create with the supplied
 * continuation, then runs invokeSuspend on that copy. Each run therefore works on its own object
 * holding the same two captured references.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@sm.e_2(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$9$1$1$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class ClearStateCoroutine extends sm.i_2 implements Function2 {

    // May be null; invokeSuspend checks it before calling b().
    public final d2.g5_2 keyboardController;

    public final l1.j_2 focusManager;

    public ClearStateCoroutine(d2.g5_2 keyboardController, l1.j_2 focusManager, qm.b_2<? super ClearStateCoroutine> continuation) {
        super(2, (qm.b_2) continuation);
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
    }

    @Override
    public final qm.b_2<Unit> create(Object obj, qm.b_2<?> continuation) {
        // The first argument is ignored; only the captured references and the new continuation go
        // into the copy.
        return (qm.b_2<Unit>) (qm.b_2) new ClearStateCoroutine(this.keyboardController, this.focusManager, (qm.b_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateCoroutine) (Object) create(obj, (qm.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rm.a_2 suspended = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(obj);
        d2.g5_2 keyboardController = this.keyboardController;
        if (keyboardController != null) {
            keyboardController.b();
        }
        // Runs whether or not a keyboardController was present, and always after it.
        this.focusManager.n(false);
        return Unit.INSTANCE;
    }
}
