/*
 * Clears the filter state held by the view model that the fragment's createViewModel returns. All
 * four chip lists become null and the height range goes back to 0 and 16.
 */
package reviewfilter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFiltersAction implements Function0 {
    public final ReviewFilterBottomDialogFragment viewModel;

    public ResetFiltersAction(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.viewModel = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // filterTypeItem is not touched, so onLoad still skips fetching if an item was passed.
        ReviewFilterViewModel createViewModel = this.viewModel.createViewModel();
        // Null lists are fine here: toggleListItem starts from an empty list when the value is
        // null.
        createViewModel.shirtSizeItems.setValue(null);
        createViewModel.pantsSizeItems.setValue(null);
        createViewModel.shirtSizeSelections.setValue(null);
        createViewModel.pantsSizeSelections.setValue(null);
        createViewModel.minHeightPosition.setValue(0);
        createViewModel.maxHeightPosition.setValue(16);
        return Unit.INSTANCE;
    }
}
