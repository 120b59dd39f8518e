/*
 * Collects the flow to completion and discards each value, without using the given scope.
 */
package app.ui.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow

class LaunchInCoroutine(private val flow: Flow<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect()
    }
}
