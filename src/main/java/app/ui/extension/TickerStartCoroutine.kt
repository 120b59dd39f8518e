package app.ui.extension

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Sends Unit, then waits ticker.period milliseconds, repeating until cancelled.
 */
suspend fun TickerStartCoroutine(
    scope: ProducerScope<Unit>,
    ticker: Ticker
) {
    while (true) {
        scope.send(Unit)
        delay(ticker.period)
    }
}
