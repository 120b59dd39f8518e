package app.home;

import androidx.compose.runtime.DisposableEffectResult;

import coroutines.core.t1_2;

public final class JobCancelCallback implements DisposableEffectResult {
    public final HomeFragment $owner;

    public JobCancelCallback(HomeFragment $owner) {
        this.$owner = $owner;
    }

    // Cancels and clears the view model's running job when the effect is disposed.
    @Override
    public final void dispose() {
        HomeComposeViewModel viewModel = this.$owner.getNavigator();
        t1_2 activeJob = viewModel.activeJob;
        if (activeJob != null) {
            activeJob.a(null);
        }
        viewModel.activeJob = null;
    }
}
