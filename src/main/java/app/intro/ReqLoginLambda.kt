/*
 * Handles the version response at intro: on success it resets local state after an app upgrade,
 * stores ad flags and versionEntity, stops with a force update when the app is below the
 * compatible version, and otherwise computes which metadata sections are behind into updateFlags
 * before launching loadMetaData. ConfigCollector later reads updateFlags and versionEntity. Errors
 * go to handleError.
 */
package app.intro

import androidx.lifecycle.viewModelScope
import app.base.BooleanPrefs
import app.model.Result
import brandi.response.VersionData
import kotlinx.coroutines.launch
import logging.AppLogger

fun IntroViewModel.ReqLoginLambda(result: Result<*>) {

    when (result) {
        is Result.Success<*> -> {
            val data: VersionData? = result.data as VersionData?
            val loginData = data?.data

            // 버전 코드를 체크하고 버전 코드가 변경됐다면
            // 로컬 설정을 깨끗하게 지운다
            with(repository.appPreferences) {
                // Default -1 makes a first launch clear the session too; example: stored 120 and
                // versionCode 121 clear the session and store 121.
                val localVersionCode = prefs.getInt("local_version_code", -1)
                if (localVersionCode != versionCode) {
                    clearSession()
                    prefs.edit().putInt("local_version_code", versionCode).commit()
                }
            }

            // 광고 여부
            with(repository.appPreferences) {
                // A missing response or flag stores false.
                BooleanPrefs.savePrefBoolean(prefs, "is_category_ad", loginData?.is_category_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_today_ad", loginData?.is_today_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_home_ad", loginData?.is_home_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_search_ad", loginData?.is_search_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_special_exhibition_ad", loginData?.is_special_exhibition_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_best_ad", loginData?.is_best_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_product_detail_ad", loginData?.is_product_detail_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_order_complete_ad", loginData?.is_order_complete_ad ?: false)
                BooleanPrefs.savePrefBoolean(prefs, "is_cart_ad", loginData?.is_cart_ad ?: false)
            }

            // Set before loadLoginTextData is launched and before the checks below, which read it.
            versionEntity = loginData
            viewModelScope.launch {
                loadLoginTextData()
            }

            with(repository.appPreferences) {
                versionEntity?.run {
                    // Example: versionCode 100 and android_app_compat 105 force an update; the
                    // return leaves ReqLoginLambda itself, so updateFlags is not set and
                    // loadMetaData is not launched, though loadLoginTextData already was.
                    val forceUpdate = versionCode < android_app_compat
                    if (forceUpdate) {
                        AppLogger.error("\uac15\uc81c \uc5c5\ub370\uc774\ud2b8")
                        this@ReqLoginLambda.forceUpdate.value = this
                        return
                    }

                    // 카테고리 캐시가 오래됐다면 카테고리 버전을 초기화해 다시 받도록 한다
                    if (repository.cache.categoryCache.isStale()) {
                        // Zeroing these stored versions makes the is-category and
                        // is-category-filter checks below true whenever the server version is
                        // above 0.
                        prefs.edit().putInt("item_category_v2", 0).commit()
                        prefs.edit().putInt("CATEGORY_FILTER_VERSION", 0).commit()
                    }

                    // 필터 캐시가 오래됐다면 필터 버전을 초기화한다
                    if (repository.cache.filterCache.isStale()) prefs.edit().putInt("filter_version_v2", 0).commit()

                }
            }

            // Missing keys default to -1, so any server version counts as newer, except the
            // splash, login and item category keys, which default to 0, so there a server version
            // of 0 is not an update.
            val needsUpdate = mutableMapOf<String, Boolean>().apply updateFlags@{
                with(repository.appPreferences) {
                    versionEntity?.let { entity ->
                        put("is-url", prefs.getInt("url_version_v2", -1) < entity.url_version)
                        put(
                                "is-image",
                                prefs.getInt("splash_image_v3", 0) < entity.splash_image
                                || prefs.getInt("login_image_v3", 0) < entity.login_image
                        )
                        put(
                                "is-category",
                                prefs.getInt("item_category_v2", 0) < entity.item_category
                                || prefs.getInt("category_product", -1) < entity.category_product
                        )
                        put("is-filter", prefs.getInt("filter_version_v2", -1) < entity.filter_version)
                        put("is-category-filter", prefs.getInt("CATEGORY_FILTER_VERSION", -1) < entity.category_filter)
                        put("is-text", prefs.getInt("text_version", -1) < entity.text_version)
                    }
                }
            }

            // Only true entries are kept; with a null versionEntity the map is empty and no
            // section is refreshed.
            updateFlags = needsUpdate.filterValues { it }

            viewModelScope.launch {
                loadMetaData()
            }
        }

        is Result.Error -> handleError(result, "reqLogin")
    }
}
