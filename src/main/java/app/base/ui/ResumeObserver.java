/*
 * Lifecycle observer that runs its callback on every ON_RESUME event and ignores all other events,
 * so the callback fires again each time the owner resumes.
 */
package app.base.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ResumeObserver implements LifecycleEventObserver {
    public final Function0 callback;

    public ResumeObserver(Function0 callback) {

        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_RESUME) {
            this.callback.invoke();
        }
    }
}
