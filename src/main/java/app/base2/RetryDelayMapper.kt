/*
 * Wraps RetryDelayFunction as an RxJava Function so flatMap can turn each error into its delay.
 */
package app.base2

import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

class RetryDelayMapper(val retryFunction: RetryDelayFunction) : Function<Throwable, Publisher<*>> {
    override fun apply(error: Throwable): Publisher<*> {
        return retryFunction(error) as Publisher<*>
    }
}
