/*
 * Global layout listener that infers keyboard show and hide from height changes of the window's
 * visible display frame, keeping its state on the KeyboardVisibilityWatcher. Each pass measures
 * the frame into the watcher's shared Rect, compares its height with the previous pass, and calls
 * onKeyboardShown or onKeyboardHidden. The first pass, with lastHeight still 0, only records the
 * height.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardVisibilityWatcher watcher;

    public KeyboardVisibilityListener(KeyboardVisibilityWatcher keyboardVisibilityWatcher) {
        watcher = keyboardVisibilityWatcher;
    }

    @Override
    public final void onGlobalLayout() {
        Window windowHolder = watcher.window;
        // fetch the current visible rect of this view
        KeyboardVisibilityWatcher watchHolder = watcher;
        View view = windowHolder.getDecorView();
        Rect rect = watchHolder.visibleFrame;
        view.getWindowVisibleDisplayFrame(rect);
        // Holds the current visible frame height, not a difference.
        int heightdiff = rect.height();
        if (watcher.lastHeight != 0) {
            // a height change of more than 150 means the keyboard was shown or hidden
            int heightIn = watchHolder.lastHeight;
            int visibleThreshold = heightIn;
            // e.g. last 1800, now 1000: 1800 > 1150, so shown; last 1000, now 1800: 1150 < 1800,
            // so hidden; a change of 150 or less fires nothing.
            if (visibleThreshold > heightdiff + 150) {

                Function2<Integer, Integer, Unit> keyboardShownBlock = watchHolder.onKeyboardShown;
                int bottomPosition = watchHolder.threshold;
                int bottomYAxis;
                // Threshold 0 measures the bottom offset from the decor view's height, e.g. decor
                // 2000 and frame bottom 1200 give 800; otherwise from threshold.
                if (bottomPosition == 0) {
                    int decorViewHeight = windowHolder.getDecorView().getHeight();
                    bottomYAxis = decorViewHeight - rect.bottom;
                } else {
                    bottomYAxis = bottomPosition - rect.bottom;
                }
                // update keyboard height
                keyboardShownBlock.invoke(bottomYAxis, rect.height());
                watchHolder.keyboardVisible = true;
            } else if (visibleThreshold + 150 < heightdiff) {
                watchHolder.onKeyboardHidden.invoke();
                watchHolder.keyboardVisible = false;
            }
        }
        // Recorded after the comparison so the next pass compares against this one.
        watchHolder.lastHeight = heightdiff;
        int maxHeight = watcher.maxHeight;
        // maxHeight only grows, keeping the tallest visible height seen.
        if (heightdiff > maxHeight) {
            watcher.maxHeight = heightdiff;
        }
    }
}
