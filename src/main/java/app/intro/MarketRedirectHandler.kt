/*
 * Handles a dialog result for a version entry. Confirm opens the store page for its package_name
 * and finishes the activity; any other result finishes the application's activities.
 */
package app.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import brandi.response.VersionData
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class MarketRedirectHandler(
    private val appInfo: VersionData.DataEntity,
    private val fragment: IntroFragment,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse("market://details?id=" + appInfo.package_name))
            // If the fragment is detached, activity is null, so nothing is started and nothing is
            // finished.
            fragment.activity?.startActivity(intent)
            fragment.activity?.finish()
        } else {
            (fragment.baseApplication as RootApplication).finishActivities()
        }
    }
}
