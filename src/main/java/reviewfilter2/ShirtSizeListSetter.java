package reviewfilter2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.ReviewAdditionalInfoData;

public final class ShirtSizeListSetter implements Function1 {
    public final ReviewFilterBottomDialogFragment viewModel;

    public ShirtSizeListSetter(ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment) {
        this.viewModel = reviewFilterBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<ReviewAdditionalInfoData.DataBean.AddBean> list = (List) obj;
        ReviewFilterBottomDialogFragment reviewFilterBottomDialogFragment = this.viewModel;
        // The controller gets the new list before updateSelectedState runs, so the refresh sees
        // this selection. A null list is passed on unchanged.
        reviewFilterBottomDialogFragment.getController().setSelectShirtSizeList(list);
        reviewFilterBottomDialogFragment.updateSelectedState();
        return Unit.INSTANCE;
    }
}
