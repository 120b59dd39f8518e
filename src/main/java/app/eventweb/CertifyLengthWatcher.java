/*
 * Suspending callback that, for each debounced change of the code input, enables the binding's
 * resendButton only when the trimmed code is exactly six characters long. create builds a fresh
 * copy with the same binding and view for each emitted value, and invoke runs that copy's
 * invokeSuspend at once. The emitted text itself is ignored: the length is read back from
 * codeInput.
 */
package app.eventweb;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

import app.databinding.CertifyPhoneBinding;
import coroutine.Continuation;
import coroutine.internal.DebugMetadata;
import coroutine.internal.SuspendLambda;
import coroutine.intrinsics.CoroutineSingletons;
import result.ResultKt;
import text.StringUtils;

@DebugMetadata(
        c = "kr.co.quavorix.brandi_app.app.view.CertifyPhoneView$1$4$2",
        f = "CertifyPhoneView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CertifyLengthWatcher extends SuspendLambda implements Function2 {
    public final CertifyPhoneBinding binding;
    public final CertifyPhoneView view;

    public CertifyLengthWatcher(final CertifyPhoneBinding binding, final CertifyPhoneView view, final Continuation completion) {
        super(2, completion);
        this.binding = binding;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new CertifyLengthWatcher(this.binding, this.view, completion));
    }

    @Override
    public final Object invoke(Object text, Object completion) {
        return ((CertifyLengthWatcher) (Object) this.create(text, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through throwOnFailure before any view is touched.
        ResultKt.throwOnFailure(result);
        CertifyPhoneBinding it = this.binding;

        Button resendButton = it.resendButton;
        // Whitespace is trimmed before counting, so "123456" with a trailing space still counts as
        // 6 and enables the button, while "12345" disables it.
        String code = StringUtils.trim(it.codeInput.getText().toString()).toString();
        if (code.length() == 6) {
            CertifyPhoneView.setButtonEnabled(resendButton, true);
        } else {
            CertifyPhoneView.setButtonEnabled(resendButton, false);
        }

        return Unit.INSTANCE;
    }
}
