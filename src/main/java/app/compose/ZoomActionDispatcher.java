package app.compose;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.data.DatabaseRepository;

import analytics.payback.PaybackComponent;

import app.epoxy.ProductImageAdapter;
import kotlin.Lazy;

/**
 * kind selects the action. source must match the cast of that branch.
 */
public final class ZoomActionDispatcher implements Function0 {
    public final int kind;
    public final Object source;

    public ZoomActionDispatcher(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((PhotoReviewDetailScreen) source).getViewModel().dispatch(new ReviewUiEvent.ReviewUiAction.CoachMarkCloseButton(ScreenType.ZOOM));
                return Unit.INSTANCE;
            }
            case 1: {
                // Asked by the swipe listener whether a swipe past the limit slides the photos off
                // the screen. The viewer keeps no transition image to shrink back into, so it always
                // does (source is the ZoomImageView).
                return Boolean.TRUE;
            }
            default: {
                // Two Lazy values are resolved on each call to reach the filter preferences.
                SharedPreferences.Editor editor = ((DatabaseRepository) ((Lazy) ((PaybackComponent) ((Lazy) ((ProductImageAdapter) source).getLazyRepository()).getValue()).databaseRepository).getValue()).getFilterDataSource().preferences.edit();
                editor.putBoolean("photo_review_zoom_coach_mark", false);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                return Unit.INSTANCE;
            }
        }
    }
}
