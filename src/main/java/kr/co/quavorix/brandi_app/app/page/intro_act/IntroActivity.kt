/*
 * Prepares the intro screen by reading a login manager and a saved bundle from the launching
 * intent, and creates a login manager in intro mode when the intent carries none.
 */
package kr.co.quavorix.brandi_app.app.page.intro_act

import android.os.Bundle
import app.base2.BaseNavActivity
import app.text.AppLoginManager
import kr.co.quavorix.brandi_app.databinding.ActivityIntroBinding

class IntroActivity : BaseNavActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {
    var appLoginManager: AppLoginManager? = null
    var lastBundle: Bundle? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appLoginManager = intent.getParcelableExtra("appLoginManager")
        lastBundle = intent.getBundleExtra("lastBundle")
        if (appLoginManager == null) {
            appLoginManager = AppLoginManager(AppLoginManager.Mode.INTRO)
        }
        // Both fields are set before the base onCreate runs, so the base class's creation work
        // sees them already filled.
        super.onCreate(savedInstanceState)
    }
}
