/*
 * Compose dispose handler bound to a HomeScreen, reaching HomeComposeViewModel through the
 * screen's getNavigator().
 */
package app.home;

import androidx.compose.runtime.DisposableEffectResult;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class JobCancelCallback implements DisposableEffectResult {
    public final HomeScreen owner;

    public JobCancelCallback(HomeScreen owner) {
        this.owner = owner;
    }

    // Cancels and clears the view model's running job when the effect is disposed.
    @Override
    public final void dispose() {
        HomeComposeViewModel viewModel = this.owner.getNavigator();
        Job activeJob = viewModel.getActiveJob();
        if (activeJob != null) {
            // A null cause lets the job build its own default CancellationException.
            activeJob.cancel((CancellationException) null);
        }
        // Runs even when no job was held, so after dispose the view model never keeps a cancelled
        // job.
        viewModel.setActiveJob(null);
    }
}
