/*
 * Builds a GoToImageZoomPage navigation action from a ReviewImage event and the view model's
 * current page state. The start position and photo come from the event. The zoom coach mark flag,
 * product name, store type and previous page name are read from the state holder when invoke runs,
 * so later state changes are not reflected in an action already built.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import app.base.ui.PagerScreenEvent;

public final class StateSnapshotFactory implements Function0 {
    public final PagerScreenEvent item;
    public final PhotoReviewDetailViewModel viewModel;

    public StateSnapshotFactory(PagerScreenEvent pagerScreenEvent, PhotoReviewDetailViewModel photoReviewDetailViewModel) {
        this.item = pagerScreenEvent;
        this.viewModel = photoReviewDetailViewModel;
    }

    @Override
    public final Object invoke() {
        ReviewUiEvent.ReviewUiAction.ReviewImage reviewImage = (ReviewUiEvent.ReviewUiAction.ReviewImage) this.item;
        PhotoReviewDetailViewModel photoReviewDetailViewModel = this.viewModel;
        ReviewPageState reviewPageState = photoReviewDetailViewModel.stateHolder;
        return new ReviewPageAction.NavigationAction.GoToImageZoomPage(reviewImage.startPosition, reviewImage.photoReview, reviewPageState.isVisibleZoomCoachMark.getValue(photoReviewDetailViewModel).booleanValue(), reviewPageState.productName.getValue(photoReviewDetailViewModel), reviewPageState.storeType.getValue(photoReviewDetailViewModel), reviewPageState.beforePageName.getValue(photoReviewDetailViewModel));
    }
}
