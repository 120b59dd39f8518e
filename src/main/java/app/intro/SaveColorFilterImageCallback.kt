package app.intro

import brandi.response.VersionData.DataEntity
import app.data.BaseDao

class SaveColorFilterImageCallback(
    private val viewModel: IntroViewModel,
    private val filterVersion: DataEntity
) : BaseDao.ResultCallback {
    override fun onError(msg: String?) {
        viewModel.currentJob?.cancel()
        viewModel.showError(app.model.Result.Error(errorCode = "0", errorMessage = msg ?: ""))
    }

    override fun onSuccess() {
        // The version is stored only when checkForce returns false. Otherwise the stored version
        // is left unchanged and an error is shown.
        if (!viewModel.repository.database.filterDao.checkForce()) {
            // commit writes synchronously before returning.
            viewModel.repository.getAppPreferences()
                .preferences.edit().putInt("filter_version_v2", filterVersion.filterVersion).commit()
        } else onError("필수 필터 정보가 누락되었습니다.")
    }
}
