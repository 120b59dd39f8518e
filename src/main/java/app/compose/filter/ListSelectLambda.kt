package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import reviewfilter2.ReviewFilterBottomDialogFragment
import app.compose.callbacks.ProductListScreen
import app.compose.callbacks.SearchAction

/**
 * Shared callback body; [kind] selects the behaviour:
 * 0 stores the focus flag in [target], 1 updates the selected shoe sizes of the
 * review filter, anything else forwards the selected list to the product list screen.
 */
class ListSelectLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts target to a different type, so kind must match the object passed; a
        // mismatch throws ClassCastException when invoked.
        when (kind) {
            0 -> {
                val focused = target as MutableState<Boolean>
                focused.value = (arg as FocusState).isFocused
            }
            1 -> {
                val fragment = target as ReviewFilterBottomDialogFragment
                // The list is stored before onFilterChanged runs, so the change handler reads the
                // new selection.
                fragment.filterParams.selectShoesSizeList = arg as List<String>
                fragment.onFilterChanged()
            }
            else -> {
                val screen = target as ProductListScreen
                screen.viewModel.onAction(SearchAction.SelectList(arg as List<String>))
            }
        }
        return Unit
    }
}
