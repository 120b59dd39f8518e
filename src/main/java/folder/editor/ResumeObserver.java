/*
 * Lifecycle observer that reacts only to ON_RESUME: each resume builds a new DelayedHideEffect
 * from the stored relocation handler, state and callback, and passes it with the stored scope to
 * n_2.c. LifecycleDetacher removes it from the lifecycle on dispose.
 */
package folder.editor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import d2.g5_2;
import dq.f_2;
import coroutine.builders.n_2;
import app.viewport.d_2;
import u0.g1_2;

public final class ResumeObserver implements LifecycleEventObserver {
    public final f_2 coroutineScope;
    public final d_2 relocationHandler;
    public final g1_2 mutableState;
    public final g5_2 keyboardActionCallback;

    public ResumeObserver(f_2 coroutineScope, d_2 relocationHandler, g1_2 mutableState, g5_2 keyboardActionCallback) {
        this.coroutineScope = coroutineScope;
        this.relocationHandler = relocationHandler;
        this.mutableState = mutableState;
        this.keyboardActionCallback = keyboardActionCallback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other event is ignored, and each resume creates a fresh effect object rather than
        // reusing one.
        if (event == Lifecycle.Event.ON_RESUME) {
            n_2.c(this.coroutineScope, null, new DelayedHideEffect(this.relocationHandler, this.mutableState, this.keyboardActionCallback, null), 3);
        }
    }
}
