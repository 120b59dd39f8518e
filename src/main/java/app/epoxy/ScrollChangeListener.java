/*
 * Stores the watched view's horizontal scroll offset in owner.selectedIndex, where
 * ScrollToPositionRunnable reads it back to restore that offset.
 */
package app.epoxy;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final EventTagModel owner;

    public ScrollChangeListener(EventTagModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.owner.selectedIndex = scrollX;
    }
}
