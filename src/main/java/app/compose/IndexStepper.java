/*
 * Function that computes the like count after a toggle. If the review is currently liked, it
 * returns the view model's stored like count minus one; otherwise it returns that count plus one.
 * The Integer argument is only checked, not used.
 */
package app.compose;

import kotlin.jvm.functions.Function1;

import brandi.response.Review;

public final class IndexStepper implements Function1 {
    public final Review state;
    public final PhotoReviewDetailViewModel viewModel;

    public IndexStepper(Review review, PhotoReviewDetailViewModel photoReviewDetailViewModel) {
        this.state = review;
        this.viewModel = photoReviewDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // Example: a stored count of 10 gives 9 for a liked review and 11 for one that is not
        // liked.
        if (this.state.isLiked) {
            PhotoReviewDetailViewModel photoReviewDetailViewModel = this.viewModel;
            return Integer.valueOf(((Number) photoReviewDetailViewModel.getStateValue(photoReviewDetailViewModel.stateHolder.likeCount)).intValue() - 1);
        }
        PhotoReviewDetailViewModel photoReviewDetailViewModel2 = this.viewModel;
        return Integer.valueOf(((Number) photoReviewDetailViewModel2.getStateValue(photoReviewDetailViewModel2.stateHolder.likeCount)).intValue() + 1);
    }
}
