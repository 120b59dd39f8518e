/*
 * Function0 that unregisters a KeyboardVisibilityListener from the captured ViewTreeObserver and
 * returns Unit.
 */
package app.ui.compose3;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveLayoutListenerAction implements Function0 {
    public final ViewTreeObserver observer;
    public final KeyboardVisibilityListener listener;

    public RemoveLayoutListenerAction(ViewTreeObserver viewTreeObserver, KeyboardVisibilityListener keyboardVisibilityListener) {
        this.observer = viewTreeObserver;
        this.listener = keyboardVisibilityListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Android's ViewTreeObserver throws IllegalStateException once it is no longer alive, so
        // this must run while the captured observer is still valid.
        this.observer.removeOnGlobalLayoutListener(this.listener);
        return Unit.INSTANCE;
    }
}
