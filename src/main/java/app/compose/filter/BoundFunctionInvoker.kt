/*
 * Wraps a function and one FilterOption so that calling it with no arguments runs
 * function(argument).
 */
package app.compose.filter

import filterdialog.FilterOption

class BoundFunctionInvoker(
    private val function: (FilterOption) -> Unit,
    private val argument: FilterOption) : () -> Unit {
    override fun invoke() {
        function(argument)
    }
}
