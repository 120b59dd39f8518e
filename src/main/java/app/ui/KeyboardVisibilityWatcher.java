/*
 * Holds the window, callbacks and mutable state for keyboard detection, and registers a
 * KeyboardVisibilityListener on the decor view's tree observer during construction. The listener
 * reads and updates keyboardVisible, lastHeight, maxHeight and visibleFrame on each layout pass.
 */
package app.ui;

import android.graphics.Rect;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyboardVisibilityWatcher {

    public final Window window;
    /**
     * Bottom reference for the shown callback's offset; 0 makes the listener use the decor view's
     * height.
     */
    public final int threshold;
    public final Function2<Integer, Integer, Unit> onKeyboardShown;
    public final Function0<Unit> onKeyboardHidden;
    public boolean keyboardVisible;
    public int lastHeight;
    public int maxHeight;
    public final Rect visibleFrame;
    public final KeyboardVisibilityListener layoutListener;

    public KeyboardVisibilityWatcher(Window window, int threshold, Function2<? super Integer, ? super Integer, Unit> onKeyboardShown, Function0<Unit> onKeyboardHidden) {
        this.window = window;
        this.threshold = threshold;
        this.onKeyboardShown = (Function2<Integer, Integer, Unit>) onKeyboardShown;
        this.onKeyboardHidden = onKeyboardHidden;
        this.visibleFrame = new Rect();
        this.layoutListener = new KeyboardVisibilityListener(this);

        // Registered last, after every field the listener reads is set.
        this.window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

}
