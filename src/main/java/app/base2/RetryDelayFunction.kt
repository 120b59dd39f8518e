package app.base2

import ai.b_2
import logging.AppLogger
import bm.p_2
import java.util.concurrent.TimeUnit
import jm.a_2

/**
 * The throwable is never inspected, so every failure gets the same fixed delay.
 */
class RetryDelayFunction : (Throwable) -> Any {
    override fun invoke(it: Throwable): Any {
        AppLogger.debug("pushFragment retryWhen")
        val unit = TimeUnit.MILLISECONDS
        val scheduler = a_2.a
        b_2.f(unit, "unit is null")
        b_2.f(scheduler, "scheduler is null")
        // Retry once a 100 ms timer has fired
        return p_2(Math.max(0L, 100L), scheduler)
    }
}
