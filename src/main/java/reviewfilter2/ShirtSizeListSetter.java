/*
 * A callback that receives the selected shirt size chips, passes the list to the review filter
 * dialog's controller and then refreshes the dialog's selected state.
 */
package reviewfilter2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.ReviewAdditionalInfoData;

public final class ShirtSizeListSetter implements Function1 {
    public final ReviewFilterBottomDialogFragment dialogFragment;

    public ShirtSizeListSetter(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.dialogFragment = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The cast is unchecked, so element types are not verified here at runtime.
        List<ReviewAdditionalInfoData.DataBean.AddBean> sizes = (List) value;
        ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment = this.dialogFragment;
        reviewFilterBottomDialogFragment.getController().setSelectShirtSizeList(sizes);
        // This refresh runs after the controller holds the new list.
        reviewFilterBottomDialogFragment.updateSelectedState();
        return Unit.INSTANCE;
    }
}
