package folder.editor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import dq.f_2;
import app.viewport.d_2;
import androidx.compose.runtime.MutableState;
import coroutine.builders.CoroutineBuildersKt;

/**
 * Lifecycle observer that launches DelayedHideEffect on each ON_RESUME and ignores all other
 * events.
 */
public final class ResumeObserver implements LifecycleEventObserver {
    public final f_2 coroutineScope;
    public final d_2 relocationHandler;
    public final MutableState mutableState;
    public final SoftwareKeyboardController keyboardActionCallback;

    public ResumeObserver(f_2 coroutineScope, d_2 relocationHandler, MutableState mutableState, SoftwareKeyboardController keyboardActionCallback) {
        this.coroutineScope = coroutineScope;
        this.relocationHandler = relocationHandler;
        this.mutableState = mutableState;
        this.keyboardActionCallback = keyboardActionCallback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume starts a new coroutine in the captured scope. Repeated resumes can
            // therefore have several effects running at once.
            CoroutineBuildersKt.launch(this.coroutineScope, null, new DelayedHideEffect(this.relocationHandler, this.mutableState, this.keyboardActionCallback, null), 3);
        }
    }
}
