/*
 * Fades the in-app container to transparent over 150 ms with a DismissAnimatorListener attached,
 * or posts an InAppDismissTask to the main handler when no animation could be started.
 */
package app.inapp;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;

public final class InAppFadeOutTask implements Runnable {
    public final InAppView dialog;

    public InAppFadeOutTask(InAppView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        InAppView dialog = this.dialog;
        View c = dialog.container;
        // v stays null when there is no container or any animator step returns null; that null is
        // what triggers the direct dismiss below.
        Unit v = null;
        if (c != null) {
            ViewPropertyAnimator viewPropertyAnimator = c.animate();
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator = viewPropertyAnimator.alpha(0f);
                if (viewPropertyAnimator != null) {
                    viewPropertyAnimator = viewPropertyAnimator.setDuration(150L);
                    if (viewPropertyAnimator != null) {
                        viewPropertyAnimator = viewPropertyAnimator.setListener(new InAppView.DismissAnimatorListener(dialog));
                        if (viewPropertyAnimator != null) {
                            viewPropertyAnimator.start();
                            v = Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        if (v == null) {
            // Without a fade, teardown is still queued on the main thread.
            dialog.mainHandler.post(new InAppDismissTask(dialog));
        }
    }
}
