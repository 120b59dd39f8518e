/*
 * Global layout listener that runs on each layout pass of the view tree. It recomputes keyboard
 * visibility for the captured view with TextFieldKt2.isKeyboardVisible and writes the Boolean into
 * layoutState; RemoveLayoutListenerAction unregisters it.
 */
package app.ui.compose3;

import android.view.View;
import android.view.ViewTreeObserver;

import u0.w1_2;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final w1_2 layoutState;
    public final View view;

    public KeyboardVisibilityListener(w1_2 layoutState, View view) {
        this.layoutState = layoutState;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Boolean bool = TextFieldKt2.isKeyboardVisible(this.view);
        this.layoutState.setValue(bool);
    }
}
