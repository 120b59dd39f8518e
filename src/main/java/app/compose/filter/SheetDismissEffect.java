package app.compose.filter;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Runs once per launch. It calls b() on the listener when one is present, then calls n(false) on
 * sheetState.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSectionKt$RangePriceSection$7$1$1$1$1", f = "PriceSection.kt", l = {}, m = "invokeSuspend")
public final class SheetDismissEffect extends SuspendLambda implements Function2 {

    public final SoftwareKeyboardController listener;
    public final FocusManager sheetState;

    public SheetDismissEffect(SoftwareKeyboardController keyboardActionCallback, FocusManager focusManager, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        SoftwareKeyboardController keyboardActionCallback = this.listener;
        // The listener may be null. In that case only n(false) runs.
        if (keyboardActionCallback != null) {
            keyboardActionCallback.hide();
        }
        // This runs whether or not a listener was present.
        this.sheetState.clearFocus(false);
        return Unit.INSTANCE;
    }
}
