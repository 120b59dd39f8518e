/*
 * Ignores the list argument and returns the view model's read of its productFilter2 state.
 */
package app.dialog.filter

class FilterStateHolder(private val viewModel: BottomFilterDialogViewModel) : (List<*>) -> Any? {
    override fun invoke(p: List<*>): Any? = viewModel.readState(viewModel.state.productFilter2)
}
