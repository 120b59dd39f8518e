/*
 * Runs one of two actions chosen by kind, and casts target without a check to match. Zero clears
 * focus through a FocusManager with force false. Any other value rebuilds the filter item from the
 * dialog's view model, sends it back with isResult true in a result bundle, then dismisses the
 * dialog.
 */
package app.compose.filter

import androidx.compose.ui.focus.FocusManager
import androidx.core.os.bundleOf
import reviewfilter2.ReviewFilterViewModel
import reviewfilter2.ReviewFilterBottomDialogFragment
import reviewfilter.ReviewCategoryFilterTypeItem

class FilterSheetActionLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override operator fun invoke() {
        if (kind != 0) {
            val fragment: ReviewFilterBottomDialogFragment = target as ReviewFilterBottomDialogFragment
            val pair: Pair<String, Boolean> = "isResult" to true
            val viewModel: ReviewFilterViewModel = fragment.viewModel
            val filterTypeItem: ReviewCategoryFilterTypeItem? = viewModel.filterTypeItem.value
            var parcelable: ReviewCategoryFilterTypeItem? = null
            // With no current filter item, the bundle still carries isResult true, but
            // reviewCategoryFilterTypeItem is null.
            if (filterTypeItem != null) {
                val selectShirtSizeList = viewModel.shirtSizeItems.value ?: emptyList()
                val selectPantsSizeList = viewModel.pantsSizeItems.value ?: emptyList()
                val selectShoesSizeList = viewModel.shirtSizeSelections.value ?: emptyList()
                val selectWearingSensationsList = (viewModel.pantsSizeSelections.value ?: emptyList()).toMutableList()
                // Unset height positions fall back to 0 and 16.
                val minHeightPosition: Int = viewModel.minHeightPosition.value ?: 0
                val maxHeightPosition: Int = viewModel.maxHeightPosition.value ?: 16
                // Keeps the first four fields of the current item and fills the rest, in order,
                // from the view model's lists and height positions.
                parcelable = ReviewCategoryFilterTypeItem(
                    filterTypeItem.component1(),
                    filterTypeItem.component2(),
                    filterTypeItem.component3(),
                    filterTypeItem.component4(),
                    selectShirtSizeList,
                    selectPantsSizeList,
                    selectShoesSizeList,
                    selectWearingSensationsList,
                    minHeightPosition,
                    maxHeightPosition,
                )
            }
            fragment.sendResult(bundleOf(pair, "reviewCategoryFilterTypeItem" to parcelable))
            fragment.dismiss()
            return Unit
        }
        (target as FocusManager).clearFocus(false)
        return Unit
    }
}
