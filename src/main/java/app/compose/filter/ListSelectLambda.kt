package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import reviewfilter2.ReviewFilterBottomDialogFragment
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean
import app.compose.callbacks.ProductListScreen
import app.compose.callbacks.SearchAction
import app.callbacks3.FilterCategory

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
                // The list is stored before updateSelectedState runs, so the change handler reads the
                // new selection.
                fragment.getController().selectShoesSizeList = arg as MutableList<AddBean>?
                fragment.updateSelectedState()
            }
            else -> {
                val screen = target as ProductListScreen
                screen.viewModel.sendEvent(SearchAction.ResetFilter(arg as List<FilterCategory>))
            }
        }
        return Unit
    }
}
