/*
 * Suspending callback that validates the phone input on each debounced text change and updates the
 * error text, input background and confirm button to match. create stores each emitted value in
 * text on a new copy, and invoke runs that copy at once, so invokeSuspend sees the emission it was
 * created for. The view's failCount gates all updates: once it reaches 5, edits leave the UI
 * unchanged.
 */
package app.eventweb;

import android.widget.Button;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

import app.databinding.CertifyPhoneBinding;
import coroutine.Continuation;
import coroutine.internal.DebugMetadata;
import coroutine.internal.SuspendLambda;
import coroutine.intrinsics.CoroutineSingletons;
import result.ResultKt;

@DebugMetadata(
        c = "kr.co.quavorix.brandi_app.app.view.CertifyPhoneView$1$4$1",
        f = "CertifyPhoneView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CertifyPhoneTextCollector extends SuspendLambda implements Function2 {
    // Emitted input text for this run; set by create and cast to CharSequence in invokeSuspend.
    public Object text;
    public final CertifyPhoneView view;
    public final CertifyPhoneBinding binding;

    public CertifyPhoneTextCollector(final CertifyPhoneBinding binding, final CertifyPhoneView view, final Continuation completion) {
        super(2, completion);
        this.view = view;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CertifyPhoneView currentView = this.view;
        CertifyPhoneTextCollector collector = new CertifyPhoneTextCollector(this.binding, currentView, completion);
        collector.text = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object text, Object completion) {
        return ((CertifyPhoneTextCollector) (Object) this.create(text, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Button confirmButton = this.binding.confirmButton;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CharSequence text = (CharSequence) this.text;
        CertifyPhoneView currentView = this.view;
        CertifyPhoneBinding viewBinding = currentView.binding;
        // With five or more failures nothing below runs, so the confirm button keeps whatever
        // state it had.
        if (currentView.failCount < 5) {
            // Empty input is treated as neutral: no error is shown and the default background
            // returns, but confirming stays disabled.
            if (text.length() == 0) {
                viewBinding.errorText.setVisibility(8);
                viewBinding.phoneInput.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8);
                CertifyPhoneView.setButtonEnabled(confirmButton, false);
            } else if (currentView.isPhoneNumberValid()) {
                viewBinding.errorText.setVisibility(8);
                viewBinding.phoneInput.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8);
                CertifyPhoneView.setButtonEnabled(confirmButton, true);
            } else {
                currentView.showError("휴대폰 번호가 올바르지 않습니다.");
                CertifyPhoneView.setButtonEnabled(confirmButton, false);
            }
        }

        return Unit.INSTANCE;
    }
}
