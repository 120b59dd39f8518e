/*
 * Runnable that starts the intro screen by intent action from the application instance with two
 * flags added; run throws if that instance is null.
 */
package app.launch

import android.content.Intent
import kr.co.quavorix.brandi_app.RootApplication

class IntroLauncher : Runnable {
    override fun run() {
        val intent: Intent = Intent("kr.co.quavorix.intro_view")
        intent.addFlags(268435456)
        intent.addFlags(67108864)
        RootApplication.instance!!.startActivity(intent)
        return
    }
}
