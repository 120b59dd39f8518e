/*
 * Click callback that dispatches a NextReviewIcon action to the photo review detail screen's view
 * model. The value is taken from the stored data's j() at click time, not at construction.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import gd.s_2;

public final class DispatchOtherActionCallback implements Function0 {
    public final PhotoReviewDetailScreen viewModel;
    public final s_2 data;

    public DispatchOtherActionCallback(PhotoReviewDetailScreen photoReviewDetailScreen, s_2 data) {
        this.viewModel = photoReviewDetailScreen;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        this.viewModel.viewModel.dispatch(new ReviewUiEvent.ReviewUiAction.NextReviewIcon(this.data.j()));
        return Unit.INSTANCE;
    }
}
