/*
 * Passes this scope and the collector to source.d, suspending until it returns.
 */
package app.flow

import bq.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.ScopedFlowCollector(
    source: o_2,
    collector: FlowCollector<Any?>
) {
    source.d(this, collector)
}
