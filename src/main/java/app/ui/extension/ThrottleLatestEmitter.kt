package app.ui.extension

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

/**
 * The throttle state of one ThrottleLatestCoroutine: whether a period is running, and the ticker
 * that ends each period. The ticker starts as an idle channel that never delivers.
 */
class ThrottleLatestEmitter(val periodMillis: Long) {
    var throttling: Boolean = false
    var ticker: ReceiveChannel<Unit> = Channel()
}

/**
 * Sends a tick every periodMillis of the emitter until the channel is cancelled.
 */
class ThrottleLatestTicker(
    private val emitter: ThrottleLatestEmitter
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        while (true) {
            delay(emitter.periodMillis)
            scope.send(Unit)
        }
    }
}
