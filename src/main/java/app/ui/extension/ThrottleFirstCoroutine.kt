/*
 * Throttles a flow so the first value passes and later ones are dropped until periodMillis has
 * elapsed since the last emitted value. Each collection gets fresh Ref holders that it shares with
 * its collector, so separate collectors throttle independently.
 */
package app.ui.extension

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThrottleFirstCoroutine<T>(
    private val periodMillis: Long,
    private val flow: Flow<T>
) : suspend (FlowCollector<T>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<T>) {
        val lastTime = Ref.LongRef()
        lastTime.element = System.currentTimeMillis()
        // Starts unlocked, so the very first value is emitted even though lastTime was just set.
        val lockedValue = Ref.BooleanRef()
        flow.collect(ThrottleFirstCollector(lastTime = lastTime, periodMillis = periodMillis, lockedValue = lockedValue, downstream = scope))

    }

    class ThrottleFirstCollector<T>(val lastTime: Ref.LongRef, val periodMillis: Long, val lockedValue: Ref.BooleanRef, val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {

            val current = System.currentTimeMillis()

            if (current - lastTime.element >= periodMillis) {
                // Unlocks once a full period has passed since the last emission. With a last
                // emission at 0, a period of 300 and a value at 700, lastTime becomes 700.
                lockedValue.element = false
            }

            if (!lockedValue.element) {
                // Only emitted values move lastTime, so dropped ones never extend the period.
                lastTime.element = current
                downstream.emit(value)
                lockedValue.element = true
            }
        }
    }
}
