/*
 * Holds FlowCollector.emit as a function value taking receiver and item.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

val must: suspend FlowCollector<Any?>.(Any?) -> Unit = FlowCollector<Any?>::emit
