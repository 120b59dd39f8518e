/*
 * Suspending callback that checks the phone input on each debounced text change and updates the
 * title text, input background and confirm button to match. create copies each emitted value into
 * text on a new instance, and invoke runs it at once. All updates are gated on the view's
 * failCount being below 5, so after five failures edits change nothing here.
 */
package app.eventweb;

import android.view.View;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.databinding.MemberInfoModifyCertifyPhoneBinding;
import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;
import coroutine.Continuation;
import coroutine.internal.DebugMetadata;
import coroutine.internal.SuspendLambda;
import coroutine.intrinsics.CoroutineSingletons;
import result.ResultKt;

@DebugMetadata(
        c = "kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView$1$4$2",
        f = "MemberInfoModifyCertifyPhoneView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MemberInfoPhoneTextCollector extends SuspendLambda implements Function2 {
    // Text emitted for this run, stored by create and read as a CharSequence.
    public Object text;
    public final MemberInfoModifyCertifyPhoneView view;
    public final MemberInfoModifyCertifyPhoneBinding binding;

    public MemberInfoPhoneTextCollector(final MemberInfoModifyCertifyPhoneView view, final MemberInfoModifyCertifyPhoneBinding binding, final Continuation completion) {
        super(2, completion);
        this.view = view;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MemberInfoPhoneTextCollector collector = new MemberInfoPhoneTextCollector(this.view, this.binding, completion);
        collector.text = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object text, Object completion) {
        return ((MemberInfoPhoneTextCollector) (Object) this.create(text, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The confirm button comes from the binding passed in, while titleText and phoneInput come
        // from the view's own binding field.
        View confirmButton = this.binding.confirmButton;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CharSequence text = (CharSequence) this.text;
        MemberInfoModifyCertifyPhoneView currentView = this.view;
        MemberInfoModifyCertifyPhoneBinding viewBinding = currentView.binding;
        if (currentView.failCount < 5) {
            // Empty input hides titleText and restores the default background but keeps confirming
            // disabled; valid input does the same except that it enables confirming.
            if (text.length() == 0) {
                viewBinding.titleText.setVisibility(8);
                viewBinding.phoneInput.setBackgroundResource(R.drawable.enable_round_rectangle_ffffff_fafafb);
                confirmButton.setEnabled(false);
            } else if (currentView.isPhoneNumberValid()) {
                viewBinding.titleText.setVisibility(8);
                viewBinding.phoneInput.setBackgroundResource(R.drawable.enable_round_rectangle_ffffff_fafafb);
                confirmButton.setEnabled(true);
            } else {
                currentView.showError("휴대폰 번호가 올바르지 않습니다.");
                confirmButton.setEnabled(false);
            }
        }

        return Unit.INSTANCE;
    }
}
