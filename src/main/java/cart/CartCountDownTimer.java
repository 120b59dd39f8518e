/*
 * Counts down toward a today-delivery deadline for CartViewModel. Each tick writes the remaining
 * milliseconds into the view model's todayDeliveryTimerTime state. At the end the timer is
 * stopped, and if the delivery data still reports time left, a new timer is started from the same
 * data.
 */
package cart;

import android.os.CountDownTimer;

import brandi.response.TodayDeliveryData;

public final class CartCountDownTimer extends CountDownTimer {
    public final CartViewModel viewModel;
    public final TodayDeliveryData timerData;

    public CartCountDownTimer(CartViewModel cartViewModel, TodayDeliveryData todayDeliveryData, long millisInFuture) {
        // The timer runs for millisInFuture milliseconds and ticks once per second.
        super(millisInFuture, 1000L);
        this.viewModel = cartViewModel;
        this.timerData = todayDeliveryData;
    }

    @Override
    public final void onFinish() {
        CartViewModel cartViewModel = this.viewModel;
        cartViewModel.stopTimer();
        TodayDeliveryData todayDeliveryData = this.timerData;
        // A finish while remainingSeconds() is still above zero chains into a new timer; at zero
        // or below, the countdown ends here.
        if (todayDeliveryData.remainingSeconds() > 0) {
            cartViewModel.startTimer(todayDeliveryData);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CartViewModel cartViewModel = this.viewModel;
        // TimerTickFunction ignores the previous value, so the state simply becomes
        // millisUntilFinished.
        cartViewModel.updateState(cartViewModel.getStateFlow().todayDeliveryTimerTime, new TimerTickFunction(millisUntilFinished));
    }
}
