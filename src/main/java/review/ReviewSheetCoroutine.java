package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

/**
 * There are no suspension points, so the body finishes on its first call.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.ReviewWriteSectionKt$ReviewWriteSection$2$3$3$2$1", f = "ReviewWriteSection.kt", l = {}, m = "invokeSuspend")
public final class ReviewSheetCoroutine extends SuspendLambda implements Function2 {
    public final SoftwareKeyboardController $onDone;
    public final FocusManager $sheetState;
    public final MutableState<FocusRequester> sheetContent;

    // Parameter order differs from field order: callback, focus manager, continuation, then state.
    // create must keep this order.
    public ReviewSheetCoroutine(SoftwareKeyboardController keyboardActionCallback, FocusManager focusManager, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.$onDone = keyboardActionCallback;
        this.$sheetState = focusManager;
        this.sheetContent = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReviewSheetCoroutine(this.$onDone, this.$sheetState, continuation, this.sheetContent);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewSheetCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // These run in a fixed order: n(false), then the callback's b() if it is not null, then
        // the sheet content's b().
        this.$sheetState.clearFocus(false);
        SoftwareKeyboardController keyboardActionCallback = this.$onDone;
        if (keyboardActionCallback != null) {
            keyboardActionCallback.hide();
        }
        this.sheetContent.getValue().b();
        return Unit.INSTANCE;
    }
}
