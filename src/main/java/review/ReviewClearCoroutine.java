package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.focus.FocusRequester;

/**
 * There are no suspension points, so invokeSuspend runs to completion on its first call and always
 * returns Unit.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.ReviewWriteSectionKt$ReviewWriteSection$2$2$1", f = "ReviewWriteSection.kt", l = {}, m = "invokeSuspend")
public final class ReviewClearCoroutine extends SuspendLambda implements Function2 {
    public final MutableState<FocusRequester> $sheetState;
    public final SoftwareKeyboardController $this_apply;
    public final MutableState enabledState;
    public final MutableState<TextFieldValue> textState;

    public ReviewClearCoroutine(MutableState mutableState, SoftwareKeyboardController keyboardActionCallback, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$sheetState = mutableState;
        this.$this_apply = keyboardActionCallback;
        this.enabledState = mutableState2;
        this.textState = mutableState3;
    }

    // Each call builds a fresh instance that shares the same captured states and callback.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReviewClearCoroutine(this.$sheetState, this.$this_apply, this.enabledState, this.textState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewClearCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing happens while enabledState holds false.
        if ((Boolean) this.enabledState.getValue()) {
            this.$sheetState.getValue().a();
            SoftwareKeyboardController keyboardActionCallback = this.$this_apply;
            if (keyboardActionCallback != null) {
                keyboardActionCallback.show();
            }
            MutableState<TextFieldValue> mutableState = this.textState;
            // The text is kept unchanged and only the selection moves. For example, "abc" gives a
            // collapsed selection at 3.
            String str = mutableState.getValue().a.a;
            int length = mutableState.getValue().a.a.length();
            // Place the cursor at the end of the current text
            long selection = TextRangeKt.a(length, length);
            mutableState.setValue(new TextFieldValue(4, selection, str));
        }
        return Unit.INSTANCE;
    }
}
