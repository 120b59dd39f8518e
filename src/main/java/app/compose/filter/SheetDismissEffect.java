package app.compose.filter;

import d2.g5_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l1.j_2;
import coroutines.core.CoroutineScope;
import mm.ResultKt;
import qm.Continuation;
import rm.CoroutineSingletons;
import sm.DebugMetadata;
import sm.SuspendLambda;

/**
 * A one-shot coroutine body that calls b() on the captured g5_2 listener when there is one, then
 * calls n(false) on the stored j_2 object. It returns Unit without suspending, and its body
 * matches SheetHideEffect and SheetShowEffect.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSectionKt$RangePriceSection$7$1$1$1$1", f = "PriceSection.kt", l = {}, m = "invokeSuspend")
public final class SheetDismissEffect extends SuspendLambda implements Function2 {

    public final g5_2 listener;
    public final j_2 sheetState;

    public SheetDismissEffect(g5_2 keyboardActionCallback, j_2 focusManager, Continuation continuation) {
        super(2, continuation);
        this.listener = keyboardActionCallback;
        this.sheetState = focusManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SheetDismissEffect(this.listener, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        return ((SheetDismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before either call is made.
        ResultKt.throwOnFailure(obj);
        g5_2 keyboardActionCallback = this.listener;
        // The listener may be null, in which case only the n(false) call runs.
        if (keyboardActionCallback != null) {
            keyboardActionCallback.b();
        }
        // This always passes false, unlike the non-zero branch of ToggleOrDismissAction, which
        // passes true.
        this.sheetState.n(false);
        return Unit.INSTANCE;
    }
}
