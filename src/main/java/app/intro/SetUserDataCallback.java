/*
 * Handles the result of saving user data. Success sets the view model's loading state to true.
 * Failure cancels its job, sets loading to false and shows an error.
 */
package app.intro;

import app.model.ErrorCode;
import app.model.Result;
import app.data.BaseDao;


import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class SetUserDataCallback implements BaseDao.ResultCallback {
    public final IntroViewModel viewModel;

    public SetUserDataCallback(IntroViewModel introViewModel) {
        this.viewModel = introViewModel;
    }

    @Override // app.data.BaseDao.ResultCallback
    public final void onError(String message) {
        IntroViewModel introViewModel = this.viewModel;
        // A null job means there is nothing to cancel.
        Job job = introViewModel.getViewModelJob();
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        introViewModel.getLoadingState().setValue(Boolean.FALSE);
        // The message is passed as given. The category filter callback, by contrast, replaces null
        // with an empty string.
        introViewModel.showError(new Result.Error(null, null, "0", message, null, ErrorCode.NONE));
    }

    @Override // app.data.BaseDao.ResultCallback
    public final void onSuccess() {
        this.viewModel.getLoadingState().setValue(Boolean.TRUE);
    }
}
