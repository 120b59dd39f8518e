/*
 * Updater that discards the previous Long and returns the millis captured at construction.
 * CartCountDownTimer uses it to write each tick's remaining time.
 */
package cart;

import kotlin.jvm.functions.Function1;

public final class TimerTickFunction implements Function1 {
    public final long millis;

    public TimerTickFunction(long millis) {
        this.millis = millis;
    }

    @Override
    public final Object invoke(Object previous) {
        ((Long) previous).longValue();
        return Long.valueOf(this.millis);
    }
}
