/*
 * Adapts LoadPageFunction to the handler type retryWhen expects by casting its result to a
 * Publisher.
 */
package app.base2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

class LoadPageMapper(val loadFunction: LoadPageFunction) : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return loadFunction(errors) as Publisher<*>
    }
}
