/*
 * A callback that hands the chosen ReviewCategoryFilterTypeItem to the review filter dialog's
 * controller.
 */
package reviewfilter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reviewfilter.ReviewCategoryFilterTypeItem;

public final class ReviewCategoryFilterSetter implements Function1 {
    public final ReviewFilterBottomDialogFragment dialogFragment;

    public ReviewCategoryFilterSetter(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.dialogFragment = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment = this.dialogFragment;
        // Unlike the size and height setters, this one does not call updateSelectedState
        // afterwards.
        reviewFilterBottomDialogFragment.getController().setReviewCategoryFilterTypeItem((ReviewCategoryFilterTypeItem) item);
        return Unit.INSTANCE;
    }
}
