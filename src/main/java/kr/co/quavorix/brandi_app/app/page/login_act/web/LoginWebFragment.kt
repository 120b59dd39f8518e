/*
 * Runs the sign-in flow inside a WebView and links it with native social login. The page calls
 * back through the bridge object set up in createWebView. A social button launches
 * SocialLoginActivity, and onActivityResult stores the returned SocialPerson and posts its fields
 * back into the page with socialLoginPostMessage. A certification result arrives either from that
 * bridge or from the fragment-result listener, and postPassResultMessage forwards it to the page.
 * When the page reports an access token, prefs are written and loginComplete hands off to
 * IntroActivity. The WebView instance outlives view recreation and is torn down in onDestroy.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResultListener
import app.bundle.BundleWriter
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import androidx.core.content.IntentCompat
import app.util.showFragmentSnackbar
import kotlin.reflect.KFunction1
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginActivity
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import kr.co.quavorix.brandi_app.databinding.FragmentWebLoginBinding
import logging.AppLogger
import app.text.AppLoginManager
import analytics.payback.NavItem
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BooleanPrefs
import app.base.StringPrefs
import social.registry.SocialPerson
import brandi.tracking.EventTracker
import app.ui.extension.showToast
import util.toMap
import app.entry.EntryViewModel

class LoginWebFragment : BaseFragment< FragmentWebLoginBinding,EntryViewModel>(R.layout.fragment_web_login){

    /**
     * Created once in onViewCreated and set back to null in onDestroy, so every later use goes
     * through a safe call and does nothing after teardown.
     */
    var webView: WebView?=null
        private set
    override val bind: KFunction1<View, FragmentWebLoginBinding> = FragmentWebLoginBinding::bind
    /**
     * Both lazy properties cast the host activity to LoginActivity on first access, so this
     * fragment must be hosted by that activity.
     */
    private val appLoginManager: AppLoginManager by lazy{
        (activity as LoginActivity).loginManager
    }
    private val lastBundle: Bundle? by lazy {
        (activity as LoginActivity).lastBundle
    }
    override val viewModel: EntryViewModel
        by viewModel()
    companion object{
        // Passed to every social login launch and matched again in onActivityResult.
        const val REQUEST_CODE_LOGIN = 24155
    }
    /**
     * Stays the EMAIL type until a successful social result replaces it, and loginComplete copies
     * whichever value is current into the login manager.
     */
    private var socialPerson: SocialPerson = SocialPerson(SocialPerson.SocialLoginType.EMAIL)


    /**
     * The global name under which the page's script reaches the LoginBridge object.
     */
    private val BRIDGE_NAME = "NATIVE_BRIDGE"

    /**
     * Builds a JavaScript object literal rather than strict JSON: keys are unquoted, and value
     * must already be a comma-separated list of key : quoted-value pairs.
     */
    private fun getSocialLoginPostMessage(socialTypeName: String, value:String):String = "{type: ${jsString(socialTypeName)}, result: {${value}}}"

    /**
     * Any?.toString() turns null into the text "null", so a missing field reaches the page as the
     * quoted string "null" and never as a JS null.
     */
    private fun jsString(value: Any?): String = JSONObject.quote(value.toString())


    /**
     * Collects the common fields, appends type-specific fields, and sends them to the page as one
     * postMessage call.
     */
    private fun socialLoginPostMessage(socialPerson: SocialPerson) {
        val socialLoginUserInfo = StringBuilder()
        socialLoginUserInfo.append("email : ${jsString(socialPerson.email)},")
        socialLoginUserInfo.append("id : ${jsString(socialPerson.id)},")
        socialLoginUserInfo.append("mobile : ${jsString(socialPerson.mobile)},")
        // The birthday is sliced by fixed positions. For example, "1990-05-17" gives month "05",
        // day "17", birthday "0517" and birthyear 1990.
        val birthMonth = try {
            socialPerson.birthday?.substring(5,7)?:""
        }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
            ""
        }
        val birthDay = try {
            socialPerson.birthday?.substring(8,10)?:""
        }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
            ""
        }
        socialLoginUserInfo.append("birthday : ${jsString(birthMonth + birthDay)},")
        val birthYear = try {
            socialPerson.birthday?.substring(0,4)?.toInt()?:0
        }catch (e: RuntimeException){
            e.printStackTrace()
            0
        }
        // The integer is quoted too, so the page receives "1990" as a string.
        socialLoginUserInfo.append("birthyear : ${jsString(birthYear)},")

        socialLoginUserInfo.append("gender : ${jsString(socialPerson.gender)},")
        // extra fields depend on the ordinal of the social login type
        when (socialPerson.type.ordinal) {
            3 -> {
                socialLoginUserInfo.append("id_token : ${jsString(socialPerson.idToken)},")
            }
            4 -> {
                var agreementsValue = ""
                // Joins the agreements with commas and then drops the final one. ["a","b"] gives
                // "a,b", and an empty list gives "".
                for(loginService in socialPerson.agreements) agreementsValue = "$agreementsValue$loginService,"
                socialLoginUserInfo.append("agreements : ${jsString(agreementsValue.removeSuffix(","))},")
                socialLoginUserInfo.append("groupUserToken : ${jsString(socialPerson.groupUserToken)},")
            }
            1 -> {
                // Both buffers test the same four id fields in the same order, so the nth id lines
                // up with the nth service label.
                val snsCommonId = StringBuffer()
                if (!socialPerson.id.isNullOrEmpty()) {
                    snsCommonId.append(socialPerson.id + ",")
                }
                if (!socialPerson.secondServiceId.isNullOrEmpty()) {
                    snsCommonId.append(socialPerson.secondServiceId + ",")
                }
                if (!socialPerson.thirdServiceId.isNullOrEmpty()) {
                    snsCommonId.append(socialPerson.thirdServiceId + ",")
                }
                if (!socialPerson.fourthServiceId.isNullOrEmpty()) {
                    snsCommonId.append(socialPerson.fourthServiceId + ",")
                }

                // trim() removes only whitespace, so the trailing comma stays. An id of "x" plus a
                // second id of "y" gives "x,y,".
                socialLoginUserInfo.append("snsCommonId : ${jsString(snsCommonId.trim())},")

                val snsServiceType = StringBuffer()
                if (!socialPerson.id.isNullOrEmpty()) {
                    snsServiceType.append("brandi,")
                }
                if (!socialPerson.secondServiceId.isNullOrEmpty()) {
                    snsServiceType.append("hiver,")
                }
                if (!socialPerson.thirdServiceId.isNullOrEmpty()) {
                    snsServiceType.append("mami,")
                }
                if (!socialPerson.fourthServiceId.isNullOrEmpty()) {
                    snsServiceType.append("seoulstore,")
                }
                socialLoginUserInfo.append("snsServiceType : ${jsString(snsServiceType.trim())},")
            }
            else -> Unit
        }

        // Removes the comma left after the last field, then wraps the fields under a type named
        // after the social type's sns value plus "UserInfo".
        val postMessage = getSocialLoginPostMessage("${socialPerson.type.sns}UserInfo",socialLoginUserInfo.toString().removeSuffix(","))
        AppLogger.debug("TAG : javascript:postMessage(${socialPerson.type.sns}UserInfo)")
        // No result callback is passed, so nothing the page returns is read.
        webView?.evaluateJavascript("postMessage(${postMessage})", null)
    }

    /**
     * Clears cookies before building the view, so each new WebView begins with no stored session.
     * It then installs the bridge and the client, and loads the first page.
     */
    private fun createWebView(): WebView{
        val cm = CookieManager.getInstance()
        cm.removeAllCookies { }
        CookieManager.getInstance().flush()
        val webView = WebView(requireContext())
        setDefaultSettings(webView)
        webView.apply {
            addJavascriptInterface(
                LoginBridge(
                    object : LoginBridgeListener {
                        override fun socialLogin(socialType: String) {
                            this@LoginWebFragment.socialLogin(socialType)
                        }

                        override fun loadPassUrl(url: String) {
                            // The load is queued with post onto the view's own thread, because
                            // calls from page script do not arrive on the main thread.
                            webView.post{
                                webView.loadUrl(url)
                            }
                        }

                        override fun goToMain(value: String) {
                            // A value of "0" keeps the screen open and only resets the pending
                            // navigation target when its title matches that fixed string. Any
                            // other value leaves through back navigation.
                            if(value == "0"){
                                if(appLoginManager.navItem?.title == "마이페이지"){
                                    appLoginManager.navItem = NavItem.HomeRoot
                                }
                            }else{
                                activity?.onBackPressed()
                            }
                        }
                        override fun goToUserProfile() {
                            appLoginManager.navItem = NavItem.ProfileEdit
                        }
                        override fun loginComplete(accessToken: String) {
                            // An empty token is ignored, so nothing is saved and the screen stays
                            // open.
                            if(accessToken.isNotEmpty()){
                                appLoginManager.socialPerson = socialPerson
                                StringPrefs.savePrefString(dataManager.filterDataSource.prefs, "access_token", accessToken)
                                val userPreferences = dataManager.filterDataSource
                                val snsType = appLoginManager.socialPerson.type
                                // commit() writes synchronously, so the type ordinal is on disk
                                // before loginComplete finishes this activity.
                                userPreferences.prefs.edit().putInt("sns_login_type", snsType.ordinal).commit()
                                BooleanPrefs.savePrefBoolean(dataManager.filterDataSource.prefs, "is_first_login", true)
                                this@LoginWebFragment.loginComplete()
                            }
                        }
                        override fun closeWindow(value: String) {
                            if (value == "true") {
                                activity?.onBackPressed()
                            }
                        }
                        override fun toastMessage(message: String){
                            requireContext().showToast(message)
                        }

                        override fun postPassResultNo(resultNo: String) {
                            this@LoginWebFragment.postPassResultMessage(resultNo)
                        }
                        override fun trackingEvent(tracker: String, eventName: String, eventValue: String) {

                            val instance = RootApplication.instance
                            // A malformed eventValue makes JSONObject throw, and that error is
                            // logged here instead of reaching the bridge caller. Tracker names not
                            // listed fall through without action.
                            try {
                                when (tracker) {
                                    "braze" -> {
                                        // braze tracking does nothing here
                                        trackerService.analytics
                                    }
                                    "appsflyer" -> {
                                        val eventData = JSONObject(eventValue).toMap().toMutableMap()
                                        trackerService.appsFlyerTracker.logEvent(eventName, eventData)
                                        if(eventName == "af_registration_completed"){
                                            val eventTracker = EventTracker()
                                            Log.d("AppBlux", "\uD83D\uDD35 [signUp] 플래그 저장")
                                            // Only the registration-completed event sets this
                                            // pending flag, and it is written with a synchronous
                                            // commit.
                                            eventTracker.userSession.prefs.edit().putBoolean("blux_sign_up_pending", true).commit()
                                        }
                                    }
                                    "amplitude" -> {
                                        JSONObject(eventValue)
                                    }
                                }
                            } catch (e: Exception) {
                                AppLogger.error(e, "web bridge trackingEvent parser Error")
                            }
                        }
                    },
                ),BRIDGE_NAME

            )

            // The first callback opens the certification fragment, whose answer comes back through
            // the "request_certification" listener registered in onCreate. The second callback
            // shows a document URL in WebActivity, and the third hands a URL to an external app
            // through ACTION_VIEW.
            this.webViewClient = LoginWebViewClient(requireActivity(), { url ->
                val certificationArgs = BundleWriter()
                certificationArgs.bundle.putString("URL", url)
                pushFragment(NavigationAction(R.id.action_global_certificationFragment, certificationArgs))
            }, { docsUrl ->
                val context = requireActivity()
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra("URL", docsUrl)
                intent.putExtra("title", "")
                intent.putExtra("type", WebActivity.Type.GOOGLE_DOCS)
                context.startActivity(intent)
            }, { url ->
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            })
        }
        // the login mode's ordinal picks the first page
        when (appLoginManager.loginMode.ordinal){
            2 -> {
                webView.loadUrl("https://member.fashion.example/" + "login?deviceType=aos&deviceOs=android")
            }
            1 -> {
                webView.loadUrl("https://member.fashion.example/" + "?deviceType=aos&deviceOs=android")
            }
            3 -> {
                webView.loadUrl("https://member.fashion.example/find/id")
            }
        }
        return webView
    }
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Registered in onCreate so that it survives view recreation. A result is forwarded only
        // when isResult is true and a result id is present.
        setFragmentResultListener("request_certification") { _, bundle ->
            AppLogger.info("setFragmentResultListener <${bundle.getString("verificationResultId")}>")
            if(bundle.getBoolean("isResult") == true) {
                bundle.getString("verificationResultId")?.let {
                    postPassResultMessage(it)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the existing WebView when the view is recreated, which keeps the page state.
        if (webView == null) {
            webView = createWebView()
        }
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(webView)
            binding.webViewFrame.addView(
                it,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * For a resultNo of "123", the page receives postMessage({type: "passAppResult", result:
     * {state: "success", resultNo: "123"}}). The call is posted because it can come from the
     * bridge thread.
     */
    private fun postPassResultMessage(passAppResultNo: String) {
        val message = "{type: \"passAppResult\", result: {state: \"success\", resultNo: ${jsString(passAppResultNo)}}}"
        webView?.post {
            webView?.evaluateJavascript("postMessage($message)", null)
        }
    }

    /**
     * Wipes cookies, web storage, history and cache so no session outlives the fragment, then
     * detaches and destroys the view before releasing the reference.
     */
    override fun onDestroy() {
        CookieManager.getInstance().removeAllCookies { }
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
    /**
     * JavaScript and DOM storage are turned on because the bridge and the login pages depend on
     * script running in the page.
     */
    private fun setDefaultSettings(webView: WebView){
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView?.overScrollMode = View.OVER_SCROLL_ALWAYS
        webView.settings.apply {
          javaScriptEnabled = true

          javaScriptCanOpenWindowsAutomatically = true              // javascript가 window.open()을 사용할 수 있도록 설정
          useWideViewPort = true                                    // html의 viewport 메타 태그 지원
          loadWithOverviewMode = true                               // 컨텐츠가 웹뷰보다 클 경우 스크린 크기에 맞게 조정

          setSupportMultipleWindows(false)                          // 멀티 윈도우 사용 못하도록 설정
          cacheMode= WebSettings.LOAD_NO_CACHE                      // 웹뷰가 캐시를 사용 하지 않도록 설정

          domStorageEnabled = true
      }
    }

    override fun onBackPressed(): Boolean {
        // Back first walks the page history, and base handling runs only once that history is
        // empty.
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each social launcher starts SocialLoginActivity for a result under the same request code,
     * and onActivityResult receives the returned SocialPerson.
     */
    private fun kakaoLogin(){
        startActivityForResult(
            SocialLoginActivity.IntentFactory.createIntent(
                requireContext(),
                SocialPerson.SocialLoginType.KAKAO_ID
            ), REQUEST_CODE_LOGIN)
    }

    private fun naverLogin(){
        startActivityForResult(
            SocialLoginActivity.IntentFactory.createIntent(
                requireContext(),
                SocialPerson.SocialLoginType.NAVER_ID
            ), REQUEST_CODE_LOGIN)
    }

    private fun faceBookLogin(){
        startActivityForResult(
            SocialLoginActivity.IntentFactory.createIntent(
                requireContext(),
                SocialPerson.SocialLoginType.FACE_BOOK
            ), REQUEST_CODE_LOGIN)
    }

    /**
     * The Apple launch uses its own factory method, and that method takes no login-type argument.
     */
    private fun appleLogin(){
        startActivityForResult(
            SocialLoginActivity.IntentFactory.createAppleLoginIntent(
                requireContext()
            ), REQUEST_CODE_LOGIN)
    }

    private fun googleLogin(){
        startActivityForResult(
            SocialLoginActivity.IntentFactory.createIntent(
                requireContext(),
                SocialPerson.SocialLoginType.GOOGLE
            ), REQUEST_CODE_LOGIN)
    }

    /**
     * Maps the type name sent by the page to a launcher, and silently ignores any unknown name.
     */
    private fun socialLogin(socialType: String) {
        when (socialType) {
            "kakao" -> {
                kakaoLogin()
            }
            "naver" -> {
                naverLogin()
            }
            "facebook" -> {
                faceBookLogin()
            }
            "apple" -> {
                appleLogin()
            }
            "google" -> {
                googleLogin()
            }
            else -> {

            }
        }
    }
    /**
     * Requires a live host activity. It starts IntroActivity with the login manager and any saved
     * lastBundle, then finishes the login activity so back cannot return to it.
     */
    private fun loginComplete(){
        val activity = this.activity
        val appLoginManager = appLoginManager
        if (!arrayOf<Any?>(activity, appLoginManager).contains(null)) {
            val lastBundle = lastBundle
            val intent = Intent(activity!!, IntroActivity::class.java)
            intent.putExtra("appLoginManager", appLoginManager)
            lastBundle?.let { intent.putExtra("lastBundle", it) }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            // An OK result with no SocialPerson extra does nothing. Any other result code shows a
            // failure snackbar, and the account label in it is empty when no person is attached.
            if (resultCode == Activity.RESULT_OK) {
                var socialPersonTemp: SocialPerson? = null
                data?.run {
                    socialPersonTemp = IntentCompat.getParcelableExtra(data, "SocialPerson", SocialPerson::class.java)
                }

                socialPersonTemp?.run {
                    // The person is stored before it is posted, so a later loginComplete call from
                    // the page saves this same person.
                    socialPerson = this
                    socialLoginPostMessage(this)
                }

            } else  {

                val prop = JSONObject().apply {
                    put("계정타입",data?.let { IntentCompat.getParcelableExtra(it, "SocialPerson", SocialPerson::class.java) }?.type?.sns)
                }

                showFragmentSnackbar("${data?.let { IntentCompat.getParcelableExtra(it, "SocialPerson", SocialPerson::class.java) }?.type?.label ?: ""} 계정 로그인을 실패했습니다.")
            }
        }
    }
}
