/*
 * Handles the result of rewriting the category filter table. On failure it cancels the view
 * model's job and shows an error. On success it stores the version entry's category filter number
 * in preferences under CATEGORY_FILTER_VERSION.
 */
package app.intro;

import app.model.ErrorCode;
import app.model.Result;
import app.data.BaseDao;


import brandi.response.VersionData;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences;

public final class SetCategoriesFiltersCallback implements BaseDao.ResultCallback {
    public final VersionData.DataEntity $filterItem;
    public final IntroViewModel viewModel;

    public SetCategoriesFiltersCallback(IntroViewModel introViewModel, VersionData.DataEntity dataEntity) {
        this.viewModel = introViewModel;
        this.$filterItem = dataEntity;
    }

    @Override // app.data.BaseDao.ResultCallback
    public final void onError(String message) {
        IntroViewModel introViewModel = this.viewModel;
        // Cancelling the view model's job stops it from continuing after the failed write. A null
        // job is skipped.
        Job job = introViewModel.getViewModelJob();
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        String errorMessage = message;
        // A null message becomes an empty string before it goes into Result.Error, which also gets
        // error code "0" and ErrorCode.NONE.
        if (errorMessage == null) {
            errorMessage = "";
        }
        introViewModel.showError(new Result.Error(null, null, "0", errorMessage, null, ErrorCode.NONE));
    }

    @Override // app.data.BaseDao.ResultCallback
    public final void onSuccess() {
        AppPreferences appPreferences = this.viewModel.getRepository().getAppPreferences();
        int categoryFilterVersion = this.$filterItem.getCategory_filter();
        // commit writes synchronously, so the new version is stored before onSuccess returns.
        appPreferences.prefs.edit().putInt("CATEGORY_FILTER_VERSION", categoryFilterVersion).commit();
    }
}
