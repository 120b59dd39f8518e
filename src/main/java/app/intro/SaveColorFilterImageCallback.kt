package app.intro

import brandi.response.VersionData.DataEntity
import app.data.BaseDao

class SaveColorFilterImageCallback(
    private val viewModel: IntroViewModel,
    private val filterVersion: DataEntity
) : BaseDao.ResultCallback {
    override fun onError(msg: String?) {
        viewModel.viewModelJob?.cancel()
        viewModel.showError(app.model.Result.Error(code = "0", message = msg ?: ""))
    }

    override fun onSuccess() {
        // The version is stored only when no filter is missing. Otherwise the stored version
        // is left unchanged and an error is shown.
        if (!viewModel.repository.databaseHelper.filtersItemDao.hasMissingFilters()) {
            // commit writes synchronously before returning.
            viewModel.repository.appPreferences
                .prefs.edit().putInt("filter_version_v2", filterVersion.filter_version).commit()
        } else onError("필수 필터 정보가 누락되었습니다.")
    }
}
