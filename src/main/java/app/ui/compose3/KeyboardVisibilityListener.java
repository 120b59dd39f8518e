package app.ui.compose3;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

/**
 * Pushes the keyboard visibility of the view into layoutState on every global layout pass of its
 * tree.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState layoutState;
    public final View view;

    public KeyboardVisibilityListener(MutableState layoutState, View view) {
        this.layoutState = layoutState;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Boolean bool = TextFieldKt2.isKeyboardVisible(this.view);
        this.layoutState.setValue(bool);
    }
}
