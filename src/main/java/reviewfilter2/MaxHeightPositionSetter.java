/*
 * A callback that receives the chosen maximum height position, stores it on the review filter
 * dialog's controller and then refreshes the dialog's selected state.
 */
package reviewfilter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxHeightPositionSetter implements Function1 {
    public final ReviewFilterBottomDialogFragment dialogFragment;

    public MaxHeightPositionSetter(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.dialogFragment = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Integer position = (Integer) value;
        ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment = this.dialogFragment;
        reviewFilterBottomDialogFragment.getController().setSelectMaxHeightPosition(position);
        // This runs after the controller update, so the refresh sees the new maximum.
        reviewFilterBottomDialogFragment.updateSelectedState();
        return Unit.INSTANCE;
    }
}
