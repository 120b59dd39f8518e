package app.ui.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

/**
 * Returns a flow that only emits an item, and ignores all others for the given [periodMillis] after that item was emitted.
 */
fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> =
    flow(ThrottleFirstCoroutine(periodMillis, this))

/**
 * Returns a flow that only emits the latest item, and ignores all others for the given [periodMillis].
 */
fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> {
    // A zero or negative period throws IllegalArgumentException before any flow is built.
    require(periodMillis > 0) {
        "period should be positive"
    }

    // channelFlow allows the throttler to launch producers and send from them concurrently.
    return channelFlow(
        ThrottleLatestCoroutine(
            periodMillis = periodMillis,
            flow = this@throttleLatest
        )
    )
}
