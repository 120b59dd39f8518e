/*
 * On a positive permission result, clears is_app_access_permission and reloads the initial data;
 * any other result does nothing.
 */
package app.intro

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class IntroPermissionResultHandler(
    private val fragment: IntroFragment,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            val editor = fragment.dataManager.filterDataSource.prefs.edit()
            editor.putBoolean("is_app_access_permission", false)
            // apply() writes to disk asynchronously, so the reload below does not wait for it.
            editor.apply()
            fragment.viewModel.loadInitialData()
        }
    }
}
