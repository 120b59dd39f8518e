package reviewfilter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxHeightPositionSetter implements Function1 {
    public final ReviewFilterBottomDialogFragment viewModel;

    public MaxHeightPositionSetter(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.viewModel = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment = this.viewModel;
        // The position is stored on the controller before the selected state is refreshed. A null
        // value is passed through unchanged.
        reviewFilterBottomDialogFragment.getController().setSelectMaxHeightPosition(num);
        reviewFilterBottomDialogFragment.updateSelectedState();
        return Unit.INSTANCE;
    }
}
