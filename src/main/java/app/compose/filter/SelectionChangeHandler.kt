/*
 * Forwards a new range to onChange only when it differs from the range captured at construction.
 */
package app.compose.filter

class SelectionChangeHandler(
	private val selection: ClosedFloatingPointRange<Float>,
	private val onChange: (ClosedFloatingPointRange<Float>) -> Unit
) : (ClosedFloatingPointRange<Float>) -> Unit {

    override fun invoke(newValue: ClosedFloatingPointRange<Float>) {
        if (newValue != selection) {
            onChange(newValue)
        }
    }
}
