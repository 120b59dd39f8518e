/*
 * Builds the delay for each error in BaseActivity.onEvent's retry chain: it logs, then returns a
 * single timer emission on the computation scheduler.
 */
package app.base2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import java.util.concurrent.TimeUnit

class RetryDelayFunction : (Throwable) -> Any {
    override fun invoke(it: Throwable): Any {
        AppLogger.debug("pushFragment retryWhen")
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        // Retry once a 100 ms timer has fired
        return Flowable.timer(Math.max(0L, 100L), unit, scheduler)
    }
}
