/*
 * Counts down from the given duration in one-second ticks and writes the remaining time as mm:ss
 * into the holder's timerText on each tick. At the end it zeroes the holder's remaining time,
 * shows 00:00, passes a fixed message to onMessage if one is set, and marks the timer as stopped.
 */
package app.epoxy;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;

import app.databinding.VerificationBinding;
import app.util.LogUtil;

public final class VerificationCountDownTimer extends CountDownTimer {
    public final VerificationHolder holder;

    public VerificationCountDownTimer(long millisInFuture, VerificationHolder holder) {
        super(millisInFuture, 1000L);
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        VerificationHolder holder = this.holder;
        holder.getTimerData().remainTime = 0L;
        ((VerificationBinding) holder.getBinding()).timerText.setText("00:00");
        Function1 onMessage = holder.onMessage;
        if (onMessage != null) {
            onMessage.invoke("\uc720\ud6a8 \uc2dc\uac04\uc774 \ucd08\uacfc \ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc778\uc99d \uc694\uccad\ud574 \uc8fc\uc138\uc694.");
        }
        holder.setTimerRunning(false);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 185400 ms gives 185 s, then 3 minutes and 185-180 = 5 seconds, shown as 03:05;
        // any value under 1000 ms truncates to 00:00.
        long totalSeconds = millisUntilFinished / 1000;
        long secondsPerMinute = 60;
        long minutes = totalSeconds / secondsPerMinute;
        VerificationHolder holder = this.holder;
        ((VerificationBinding) holder.getBinding()).timerText
                .setText(String.format("%02d:%02d", minutes, totalSeconds - secondsPerMinute * minutes));
        LogUtil.d("tick : " + ((VerificationBinding) holder.getBinding()).timerText.getText());
    }
}
