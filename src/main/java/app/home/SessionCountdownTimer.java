/*
 * Counts down a session for HomeComposeViewModel, pushing the remaining time into its screen state
 * once per second.
 */
package app.home;

import android.os.CountDownTimer;

public final class SessionCountdownTimer extends CountDownTimer {
    public final HomeComposeViewModel viewModel;

    public SessionCountdownTimer(HomeComposeViewModel viewModel, long millisInFuture) {
        // A 1000 ms interval gives one onTick per second until millisInFuture has elapsed.
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        // At the end, the timer-visibility state is updated through ConditionalResultLambda(0).
        viewModel.setState(viewModel.getScreenState().isTodayDeliveryTimerVisible(), (kotlin.jvm.functions.Function1) ConditionalResultLambdaKt.ConditionalResultLambda(0));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick hands the remaining milliseconds to a new SecondsToClockFormatter used to
        // update the timer-time state.
        viewModel.setState(viewModel.getScreenState().getTodayDeliveryTimerTime(), new SecondsToClockFormatter(millisUntilFinished));
    }
}
