/*
 * Per-tick countdown handler for the member-info phone check. Each call computes the time left as
 * the deadline minus the current wall-clock time and writes it to messageText. Once nothing
 * remains it writes "00:00", stops the timer through timeoutCallback and reports TIME_OUT to the
 * listener if one is set.
 */
package app.eventweb;

import app.databinding.MemberInfoModifyCertifyPhoneBinding;
import app.disposable.DisposableContainer;
import app.ui.TimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;
import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;

public final class MemberInfoTimerCallback implements Function1 {
    /**
     * Absolute expiry in System.currentTimeMillis milliseconds, so the display stays correct even
     * when ticks arrive late.
     */
    public final long deadline;
    public final MemberInfoModifyCertifyPhoneView view;
    public final DisposableContainer timeoutCallback;

    public MemberInfoTimerCallback(final long deadline, final MemberInfoModifyCertifyPhoneView view, final DisposableContainer timeoutCallback) {
        this.deadline = deadline;
        this.view = view;
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public final Object invoke(final Object time) {
        final MemberInfoModifyCertifyPhoneView it = this.view;
        final MemberInfoModifyCertifyPhoneBinding viewBind = it.binding;

        // time left until the code expires
        final long remaining;

        if ((remaining = this.deadline - System.currentTimeMillis()) > 0L) {
            viewBind.messageText.setText(TimeFormatter.formatMinutesSeconds(remaining));
        } else {
            viewBind.messageText.setText((CharSequence) "00:00");
            // A remaining time of exactly 0 lands here too; the timer is stopped before the
            // listener is notified.
            it.stopTimer(this.timeoutCallback, false);
            CertifyPhoneView.Listener listner = it.listener;
            if (listner != null) {
                listner.onFailure(CertifyPhoneView.ErrorType.TIME_OUT);
            }
        }

        return Unit.INSTANCE;
    }
}
