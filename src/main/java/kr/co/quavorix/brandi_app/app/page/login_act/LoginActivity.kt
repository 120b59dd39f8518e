/*
 * Builds intents that start the login screen with an AppLoginManager in a chosen mode, together
 * with an optional saved bundle, and reads those extras back when the activity is created. The
 * factories differ in mode, ID_PW_LOGIN or LOGIN, and in whether they set loginId or tag. Each one
 * also stores the referring NavItem as navItem. onCreate restores both extras before the base
 * class is created.
 */
package kr.co.quavorix.brandi_app.app.page.login_act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.text.AppLoginManager
import app.base2.BaseNavActivity
import kr.co.quavorix.brandi_app.databinding.ActivityLoginBinding
import app.entry.LoginNoOpCallbacks
import analytics.payback.NavItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseNavActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {
    /**
     * Assigned in onCreate, so reading it before that point throws.
     */
    lateinit var loginManager: AppLoginManager
    var lastBundle: Bundle? = null

    companion object{
        class IntentFactory {
            companion object{
                /**
                 * Accepts a null activity, unlike the other factories. The manager is created in
                 * ID_PW_LOGIN mode, with loginId prefilled from the caller.
                 */
                fun createIdPwLoginIntent(
                    activity: FragmentActivity?,
                    lastBundle: Bundle?,
                    refer: NavItem?,
                    loginId: String?
                ): Intent {
                    val i = Intent(activity, LoginActivity::class.java)
                    val loginManager = AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN)
                    loginManager.navItem = refer
                    loginManager.loginId = loginId
                    i.putExtra("lastBundle",lastBundle)
                    i.putExtra("appLoginManager", loginManager)
                    return i
                }

                /**
                 * Same extras as the ID/PW factory, but in LOGIN mode with a non-null activity.
                 */
                fun createLoginIntent(activity: Activity, lastBundle: Bundle?, refer: NavItem?, loginId: String?) : Intent {
                    val i = Intent(activity,LoginActivity::class.java)
                    val loginManager = AppLoginManager(AppLoginManager.Mode.LOGIN)
                    loginManager.navItem = refer
                    loginManager.loginId = loginId
                    i.putExtra("appLoginManager", loginManager)
                    i.putExtra("lastBundle",lastBundle)
                    return i
                }
            }
        }

        /**
         * A LOGIN intent for a screen or link that asks for login: refer becomes navItem, where the
         * flow returns afterwards, and tag names the action that asked, as the main screen's login
         * prompts pass it.
         */
        fun createIntent(activity: Activity, lastBundle: Bundle?, refer: NavItem?, tag: String?): Intent {
            val i = Intent(activity, LoginActivity::class.java)
            val loginManager = AppLoginManager(AppLoginManager.Mode.LOGIN)
            loginManager.navItem = refer
            loginManager.tag = tag
            i.putExtra("appLoginManager", loginManager)
            i.putExtra("lastBundle", lastBundle)
            return i
        }
    }

    override fun onBackArrow(view: View?) {
        // The keyboard is hidden before the base class handles the back arrow.
        hideKeyboard()
        super.onBackArrow(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate so both fields are already set when the base
        // class runs. A missing manager falls back to INTRO mode.
        loginManager = intent.getParcelableExtra<AppLoginManager>("appLoginManager") ?: AppLoginManager(
            AppLoginManager.Mode.INTRO)
        // Null when the launching intent carried no saved bundle.
        lastBundle = intent.getBundleExtra("lastBundle")
        super.onCreate(savedInstanceState)
    }

    private val viewModel: LoginNoOpCallbacks by viewModel()


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

}
