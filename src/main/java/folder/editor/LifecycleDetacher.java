/*
 * Dispose handler that removes a ResumeObserver from the owner's lifecycle, so once the effect
 * leaves composition, later resumes no longer start its work.
 */
package folder.editor;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDetacher implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final ResumeObserver observer;

    public LifecycleDetacher(LifecycleOwner owner, ResumeObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
