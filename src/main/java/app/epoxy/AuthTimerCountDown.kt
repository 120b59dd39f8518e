package app.epoxy

import android.os.CountDownTimer

/**
 * The orderer form's SMS code window: counts down once a second in the holder's timer text (mm:ss)
 * and, when the time is up, closes the window (setTimerRunning(false)).
 */
class AuthTimerCountDown(
    millisInFuture: Long,
    private val holder: OrdererEpoxyItemHolder,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // 125000 ms shows as 02:05; whole seconds only, so 59999 ms shows as 00:59.
        val totalSeconds = millisUntilFinished / 1000
        holder.binding.tvTimer.text = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    override fun onFinish() {
        holder.itemCache.smsInputEndTime = 0L
        holder.binding.tvTimer.text = "00:00"
        holder.setTimerRunning(false)
    }
}
