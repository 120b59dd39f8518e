package reviewfilter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reviewfilter.ReviewCategoryFilterTypeItem;

public final class ReviewCategoryFilterSetter implements Function1 {
    public final ReviewFilterBottomDialogFragment viewModel;

    public ReviewCategoryFilterSetter(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.viewModel = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment = this.viewModel;
        // The chosen item goes straight to the controller. Unlike the size and height setters,
        // this one never calls updateSelectedState.
        reviewFilterBottomDialogFragment.getController().setReviewCategoryFilterTypeItem((ReviewCategoryFilterTypeItem) obj);
        return Unit.INSTANCE;
    }
}
