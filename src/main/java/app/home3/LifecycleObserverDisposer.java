/*
 * Disposal result for a DisposableEffect. When the effect leaves composition, dispose removes the
 * MyPageLifecycleObserver from the owner's lifecycle, so it stops receiving lifecycle events once
 * the screen is gone.
 */
package app.home3;

import androidx.lifecycle.LifecycleOwner;

import composeruntime.DisposableEffectResult;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final MyPageLifecycleObserver observer;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, MyPageLifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
