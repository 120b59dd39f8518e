/*
 * Click callback for one photo in a review's list. It dispatches a ReviewImage action with the
 * index and the bean at that index. It does so only when that bean exists and has a non-empty
 * medium image URL.
 */
package app.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.PhotoReviewBean;

public final class LinkedItemClickAction implements Function0 {
    public final List items;
    public final int index;
    public final PhotoReviewDetailScreen viewModel;

    public LinkedItemClickAction(List list, int i, PhotoReviewDetailScreen photoReviewDetailScreen) {
        this.items = list;
        this.index = i;
        this.viewModel = photoReviewDetailScreen;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        List list = this.items;
        // This lookup may return null, and a null result means no action is dispatched.
        PhotoReviewBean photoReviewBean = (PhotoReviewBean) nm.f0_2.H(i, list);
        String imageMediumUrl = photoReviewBean != null ? photoReviewBean.imageMediumUrl : null;
        if (imageMediumUrl != null && imageMediumUrl.length() != 0) {
            // list.get(i) reads the same entry that the lookup above already checked.
            this.viewModel.viewModel.dispatch(new ReviewUiEvent.ReviewUiAction.ReviewImage(i, (PhotoReviewBean) list.get(i)));
        }
        return Unit.INSTANCE;
    }
}
