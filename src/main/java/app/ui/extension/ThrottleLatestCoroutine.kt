/*
 * Throttles a flow so that within each throttle period only the newest value is kept and sent when
 * the ticker fires. Upstream values arrive through a conflated channel, one pending slot holds the
 * latest of them, and a select loop reacts to whichever of the value channel or the ticker is
 * ready. When upstream closes, any pending value is flushed and the loop ends.
 */
package app.ui.extension

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.select

class ThrottleLatestCoroutine<T>(
    private val periodMillis: Long,
    private val flow: Flow<T>
) : suspend (ProducerScope<T>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<T>) {
        // Sentinel that ends the loop once the upstream channel is closed.
        val done = Any()
        // CONFLATED keeps only the newest unread value, so the upstream never waits on this loop.
        val values = scope.produce(capacity = Channel.CONFLATED, block = ThrottleLatestValues(flow))
        val pendingValues = Ref.ObjectRef<Any?>()
        val emitter = ThrottleLatestEmitter(periodMillis)

        while (pendingValues.element !== done) {
            select<Unit> {
                values.onReceiveCatching { result ->
                    val value = result.getOrNull()
                    // A closed channel yields null here, which flushes the pending value before
                    // stopping.
                    if (value == null) {
                        val pending = pendingValues.element
                        if (pending != null) {
                            pendingValues.element = null
                            @Suppress("UNCHECKED_CAST")
                            scope.send(pending as T)
                        }
                        emitter.throttling = false
                        emitter.ticker.cancel()
                        pendingValues.element = done
                    } else {
                        // A newer value overwrites the pending one, so if a then b arrive before a
                        // tick, only b is sent.
                        pendingValues.element = value
                        if (!emitter.throttling) {
                            emitter.throttling = true
                            emitter.ticker.cancel()
                            emitter.ticker = scope.produce(capacity = 0, block = ThrottleLatestTicker(emitter))
                        }
                    }
                }
                emitter.ticker.onReceive {
                    val value = pendingValues.element
                    if (value != null) {
                        pendingValues.element = null
                        @Suppress("UNCHECKED_CAST")
                        scope.send(value as T)
                    } else {
                        emitter.throttling = false
                        emitter.ticker.cancel()
                        // A fresh rendezvous channel with no sender never fires, so the select
                        // waits only on values until throttling restarts.
                        emitter.ticker = Channel()
                    }
                }
            }
        }
    }

}

class ThrottleLatestValuesCollector<T>(
    private val downstream: ProducerScope<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // With a conflated channel, this send replaces any value not yet received.
        downstream.send(value)
    }

}

class ThrottleLatestValues<T>(
    private val flow: Flow<T>
) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) {
        flow.collect(ThrottleLatestValuesCollector(scope))
    }
}
