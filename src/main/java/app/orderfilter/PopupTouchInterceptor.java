/*
 * Turns touches far above the popup into a call to the row's callback.
 */
package app.orderfilter;

import android.view.MotionEvent;
import android.view.View;

import app.compose.filter.FilterActionDispatcher;
import app.ui.ScreenMetrics;

public final class PopupTouchInterceptor implements View.OnTouchListener {
    public final OrderFilterAdapter.ViewHolder state;

    public PopupTouchInterceptor(OrderFilterAdapter.ViewHolder state) {
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Y is relative to the popup, so a negative value means above it. If dpToPx(93) gives 186,
        // a touch at y = -200 fires the callback and is consumed, while y = -100 returns false for
        // normal handling.
        if (event.getY() < -ScreenMetrics.dpToPx(93.0f)) {
            FilterActionDispatcher callback = this.state.callback;
            if (callback != null) {
                callback.invoke();
            }
            return true;
        }
        return false;
    }
}
