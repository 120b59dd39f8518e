/*
 * Wraps a collector and drops zero and negative values.
 */
package app.base.ui

import kotlinx.coroutines.flow.FlowCollector

class PositiveFilterCollector(
    private val upstream: FlowCollector<Int>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // 양수 일 경우만 하위로 전달
        if (value > 0) {
            upstream.emit(value)
        }
    }
}
