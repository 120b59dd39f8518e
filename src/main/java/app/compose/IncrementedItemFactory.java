/*
 * Builds a page action from the stored event, choosing by index. Index 0 turns a NextReviewIcon
 * into GoToNextReview, and any other index turns an OrderFilterSelected into ChangeOrderFilter
 * with the same filter.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import app.base.ui.PagerScreenEvent;

import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryEvent;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryUiEvent;

public final class IncrementedItemFactory implements Function0 {
    public final int index;
    public final PagerScreenEvent entity;

    /**
     * Arguments arrive event first and index second, the reverse of the field order.
     */
    public IncrementedItemFactory(PagerScreenEvent pagerScreenEvent, int i) {
        this.index = i;
        this.entity = pagerScreenEvent;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                // The target is one past the current index; for example, currentIndex 3 gives
                // GoToNextReview(4).
                return new ReviewPageAction.NavigationAction.GoToNextReview(((ReviewUiEvent.ReviewUiAction.NextReviewIcon) entity).currentIndex + 1);
            }
            default: {
                return new TodayCategoryEvent.FilterChangeEvent.ChangeOrderFilter(((TodayCategoryUiEvent.FilterUiEvent.OrderFilterSelected) entity).orderFilter);
            }
        }
    }
}
