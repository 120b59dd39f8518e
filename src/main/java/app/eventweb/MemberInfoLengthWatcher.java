/*
 * Suspending callback that, on each debounced code-input change, enables the binding's
 * resendButton only when the trimmed code input is exactly six characters. create makes a fresh
 * copy for each emission and invoke runs it at once. The emitted value is unused; the text is read
 * back from codeInput.
 */
package app.eventweb;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.databinding.MemberInfoModifyCertifyPhoneBinding;
import coroutine.Continuation;
import coroutine.internal.DebugMetadata;
import coroutine.internal.SuspendLambda;
import coroutine.intrinsics.CoroutineSingletons;
import result.ResultKt;
import text.StringUtils;

@DebugMetadata(
        c = "kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView$1$4$4",
        f = "MemberInfoModifyCertifyPhoneView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MemberInfoLengthWatcher extends SuspendLambda implements Function2 {
    public final MemberInfoModifyCertifyPhoneBinding binding;

    public MemberInfoLengthWatcher(final MemberInfoModifyCertifyPhoneBinding binding, final Continuation completion) {
        super(2, completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new MemberInfoLengthWatcher(this.binding, completion));
    }

    @Override
    public final Object invoke(Object text, Object completion) {
        return ((MemberInfoLengthWatcher) (Object) this.create(text, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result goes through throwOnFailure before the view is read.
        ResultKt.throwOnFailure(result);
        MemberInfoModifyCertifyPhoneBinding currentBinding = this.binding;
        // Trimming comes first, so "123456 " counts as 6 and enables the button, while an empty
        // field gives 0 and disables it.
        int length = StringUtils.trim(currentBinding.codeInput.getText().toString()).toString().length();
        currentBinding.resendButton.setEnabled(length == 6);
        return Unit.INSTANCE;
    }
}
