/*
 * Result listener that clears the need_change_password preference flag and then resumes the
 * fragment's post-login routing with its login manager.
 */
package app.intro

import android.os.Bundle
import app.base.BooleanPrefs
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class ChangePasswordResultHandler(
    private val fragment: IntroFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        val prefs = fragment.dataManager.filterDataSource
        BooleanPrefs.savePrefBoolean(prefs.prefs, "need_change_password", false)
        fragment.routeAfterLogin(fragment.loginManager)
    }
}
