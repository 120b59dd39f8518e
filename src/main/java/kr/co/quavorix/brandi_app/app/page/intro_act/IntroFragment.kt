/*
 * Shows the intro splash screen, then either asks for app-access permission or loads the intro
 * data, and finally decides where the app goes after login. onCreate copies the login manager and
 * saved bundle from the hosting IntroActivity, then wires each IntroViewModel LiveData to a
 * handler built around this fragment, plus a fragment-result handler for the password-change
 * screen. onViewCreated loads the splash image and either shows the permission dialog or calls
 * loadInitialData. routeAfterLogin reads the login mode and stored user flags, and either starts
 * MainActivity and finishes the host, opens the password-change screen, or does nothing.
 */
package kr.co.quavorix.brandi_app.app.page.intro_act

import com.facebook.drawee.drawable.ScalingUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import app.text.AppLoginManager
import app.base2.BaseFragment
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import com.facebook.drawee.backends.pipeline.Fresco
import app.data.CashReceiptData
import app.dialog.PermissionDialogFragment
import app.image.ImageLoader
import app.intro.ChangePasswordResultHandler
import app.intro.IntroDataObserver
import app.intro.IntroPermissionResultHandler
import app.intro.IntroViewModel
import app.intro.LoginErrorHandler
import app.intro.LoginSuccessObserver
import app.intro.UpdateDialogInvoker
import app.ui.fragment.uniqueTag
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.databinding.FragmentIntroBinding
import social.registry.SocialPerson
import analytics.payback.NavItem
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.ui.result.observeResult
import java.util.concurrent.TimeUnit

class IntroFragment : BaseFragment<FragmentIntroBinding, IntroViewModel>(R.layout.fragment_intro) {

    private val vm: IntroViewModel
            by viewModel()

    lateinit var loginManager:AppLoginManager
    var lastBundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is not an IntroActivity, and the !! throws if its
        // appLoginManager is null. Both fields are set before any observer is registered.
        this.loginManager = (activity as IntroActivity).appLoginManager!!
        this.lastBundle = (activity as IntroActivity).lastBundle

        vm.apply {
            // The fragment itself is the lifecycle owner, not the view, so each observer is
            // registered once per fragment instance and receives values only while the fragment is
            // at least started.
            navigationEvent.observe(this@IntroFragment, LoginSuccessObserver(this@IntroFragment))
            imageLoaded.observe(this@IntroFragment, IntroDataObserver(this@IntroFragment))
            forceUpdate.observe(this@IntroFragment, UpdateDialogInvoker(this@IntroFragment)::invoke)
            errorEvent.observe(this@IntroFragment, LoginErrorHandler(this@IntroFragment)::invoke)
        }

        // ChangePasswordResultHandler receives whatever result is posted under this key, the key
        // the password-change screen reports back on.
        setFragmentResultListener("request_change_password", ChangePasswordResultHandler(this))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.dismissProgress()
        loadSplashImage()
        // The default is true, so the permission dialog shows whenever the flag was never written.
        // Only a stored false skips straight to loadInitialData.
        if (dataManager.filterDataSource.prefs.getBoolean("is_app_access_permission", true)) {
            val permissionResultHandler = IntroPermissionResultHandler(this)
            // The same tag is used as the dialog's fragment tag and as its result request key, so
            // observeResult at the end of this block matches the dialog's reply to
            // IntroPermissionResultHandler.
            val requestKey = this.uniqueTag()
            val dialog = PermissionDialogFragment()
            BundleWriter()
            dialog.arguments = Bundle().apply {
                putString("requestKey", requestKey)
                putBoolean("isCancel", false)
            }
            val fragmentManager = parentFragmentManager
            dialog.show(fragmentManager, requestKey)
            fragmentManager.observeResult(requestKey, this, permissionResultHandler)
        } else {
            vm.loadInitialData()
        }


    }

    fun loadSplashImage() {
        // With no stored path, only the bundled default drawable is shown.
        val imagePath = dataManager.appPreferences.prefs.getString("splash_img_path", null)
        binding.ivIntro.run {
            // The default image is set first, and it is also the failure and progress image, so
            // the view never looks empty while a remote splash loads or if it fails.
            setImageResource(R.drawable.ic_img_default_splash)
            imagePath?.let {
                val scaleType = ScalingUtils.ScaleType.FIT_X
                hierarchy.actualImageScaleType = scaleType
                hierarchy.setFailureImage(R.drawable.ic_img_default_splash)
                hierarchy.setProgressBarImage(R.drawable.ic_img_default_splash, scaleType)

                // Animated images play on their own. The listener is told not to adjust the aspect
                // ratio, so FIT_X stretching decides the layout.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imagePath)
                    .setControllerListener(ImageLoader.AspectRatioListener(adjustAspectRatio = false, view = this))
                    .setAutoPlayAnimations(true)
                    .build()
                setController(controller)
            }
        }
    }

    override val viewModel: IntroViewModel
        get() = vm

    override val bind: (View) -> FragmentIntroBinding = FragmentIntroBinding::bind

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * i stays null in every case except a normal login, and null means no activity switch. Mode
     * FIND_ID, a dormant user, a required password change and a null manager all end without
     * leaving this screen.
     */
    fun routeAfterLogin(loginManager: AppLoginManager?) {
        val i: Intent?
        if (loginManager != null) {
            when (loginManager.loginMode) {
                AppLoginManager.Mode.SOCIAL_CALLBACK, AppLoginManager.Mode.LOGIN, AppLoginManager.Mode.INTRO, AppLoginManager.Mode.ID_PW_LOGIN -> {
                    val userPrefs = dataManager.filterDataSource
                    // A dormant user gets baseApplication.release() and no navigation.
                    if (userPrefs.getUserState() == CashReceiptData.UserState.DORMANT) {
                        baseApplication.release()
                        i = null
                    } else {
                        // When the stored flag is true, the global action opens the
                        // password-change screen with an empty bundle instead of MainActivity.
                        val needChanePassword = userPrefs.prefs.getBoolean("need_change_password", false)
                        if (needChanePassword) {
                            activity?.let {
                                it.getNavController()?.navigate(
                                    R.id.action_global_changePasswordNeedFragment,
                                    BundleWriter().bundle,
                                    null
                                )
                            }
                            i = null
                        } else {
                            var msg: String? = null
                            // The activation message wins. The SnsAccountLink message is only
                            // chosen when needsActivationMessage is false.
                            when {
                                // Both fields are cleared, so a later call neither repeats this
                                // message nor falls into the SnsAccountLink branch.
                                loginManager.needsActivationMessage -> {
                                    msg = "휴면계정이 활성화되었습니다."
                                    loginManager.needsActivationMessage = false
                                    loginManager.navItem = null
                                    // analytics
                                    val args = JSONObject()

                                    // The stored login type maps to an account-type name, for
                                    // example 4 gives "kakao". Any value outside 0 to 5 gives
                                    // null.
                                    val type = dataManager.filterDataSource.prefs.getInt("sns_login_type", 0)
                                    val loginType = when (type) {
                                        0 -> "email"
                                        1 -> "facebook"
                                        2 -> "google"
                                        3 -> "apple"
                                        4 -> "kakao"
                                        5 -> "naver"
                                        else -> null
                                    }
                                    args.put("계정타입", loginType)

                                    checkNotNull(trackerService.client)

                                }
                                loginManager.navItem == NavItem.SnsAccountLink -> {
                                    val type = loginManager.socialPerson.type
                                    // Linking an EMAIL account sets no message, so no toast
                                    // follows.
                                    if (type != SocialPerson.SocialLoginType.EMAIL){
                                        msg = "${type.label} 계정이 연동되었습니다."
                                    }
                                }
                            }

                            // The toast is posted 100 ms later on the main thread. A null or empty
                            // message skips it.
                            if (!msg.isNullOrEmpty()) {
                                Observable.just("delay").delay(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe { Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show() }
                            }

                            val target = activity
                            val lastBundle = lastBundle
                            // MainActivity receives the same login manager, and lastBundle is
                            // attached only when one was saved.
                            i = Intent(target, MainActivity::class.java)
                            i.putExtra("appLoginManager",loginManager)

                            if (lastBundle != null) {
                                i.putExtra("lastBundle", lastBundle)
                            }
                        }
                    }
                }
                // The ID search ends on its own page and never routes to MainActivity from here.
                AppLoginManager.Mode.FIND_ID -> i = null
            }
        } else {
            i = null
        }

        // Starts MainActivity only when both the host activity and the intent exist. CLEAR_TOP
        // plus finish() leaves the intro screen out of the back stack.
        if (!arrayOf<Any?>(activity, i).contains(null)) {
            i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity!!.startActivity(i)
            activity!!.finish()
        }
    }
}
