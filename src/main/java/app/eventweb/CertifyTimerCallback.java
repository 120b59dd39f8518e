/*
 * Per-tick handler for the code-expiry countdown. Each call recomputes the time left from the
 * absolute deadline and the wall clock, so late ticks don't drift the display. When time runs out
 * it shows "00:00", stops the timer with timeoutCallback and reports TIME_OUT to the listener if
 * one is set.
 */
package app.eventweb;

import app.databinding.CertifyPhoneBinding;
import app.disposable.DisposableContainer;
import app.ui.TimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

public final class CertifyTimerCallback implements Function1 {
    /**
     * Expiry as a System.currentTimeMillis value, in milliseconds.
     */
    public final long deadline;
    public final CertifyPhoneView view;
    public final DisposableContainer timeoutCallback;

    public CertifyTimerCallback(final long deadline, final CertifyPhoneView view, final DisposableContainer timeoutCallback) {
        this.deadline = deadline;
        this.view = view;
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public final Object invoke(final Object tick) {
        final CertifyPhoneView it = this.view;
        final CertifyPhoneBinding viewBind = it.binding;

        // time left until the code expires
        final long time;

        if ((time = this.deadline - System.currentTimeMillis()) > 0L) {
            viewBind.timerText.setText(TimeFormatter.formatMinutesSeconds(time));
        } else {
            viewBind.timerText.setText((CharSequence) "00:00");
            // Remaining time of exactly 0 counts as expired, since only a positive value keeps
            // counting; the timer is stopped before the listener is told.
            it.stopTimer(this.timeoutCallback, false);
            CertifyPhoneView.Listener listner = it.listener;
            if (listner != null) {
                listner.onFailure(CertifyPhoneView.ErrorType.TIME_OUT);
            }
        }

        return Unit.INSTANCE;
    }
}
