/*
 * Receives the category seeding outcome. On success it stores both category version numbers in
 * preferences, but only when hasNoCategories() reports false. Otherwise it falls back to onError,
 * which cancels the view model job and shows an error.
 */
package app.intro

import brandi.response.VersionData.DataEntity
import app.data.BaseDao

class SetCategoriesCallback(
    private val viewModel: IntroViewModel,
    private val categoryVersion: DataEntity
) : BaseDao.ResultCallback {
    override fun onError(msg: String?) {
        viewModel.viewModelJob?.cancel()
        viewModel.showError(app.model.Result.Error(code = "0", message = msg ?: ""))
    }

    override fun onSuccess() {
        if (!viewModel.repository.databaseHelper.categoryDao.hasNoCategories()) {
            viewModel.repository.appPreferences
                .prefs.edit().putInt("item_category_v2", categoryVersion.item_category).commit()
            viewModel.repository.appPreferences
                .prefs.edit().putInt("category_product", categoryVersion.category_product).commit()
        } else onError("필수 카테고리 정보가 누락되었습니다.")
    }
}
