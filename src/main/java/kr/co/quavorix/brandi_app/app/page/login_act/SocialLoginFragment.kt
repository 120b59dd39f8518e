/*
 * Runs one social sign-in inside its host activity and hands the outcome back to that activity as
 * its result. onCreate reads the provider type and the Apple client settings from the activity's
 * intent; onViewCreated builds a handler for that provider, registers it in a fresh
 * SocialNetworkRegistry and starts that provider's flow at once. onActivityResult forwards
 * activity results to the registered handlers. finishWithResult and finishWithError put a
 * SocialPerson under the "SocialPerson" extra, set RESULT_OK or RESULT_CANCELED and finish the
 * activity. onCreate must run before onViewCreated, because socialType is only assigned there.
 */
package kr.co.quavorix.brandi_app.app.page.login_act

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import androidx.activity.result.contract.ActivityResultContracts
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.EncryptedPreferences
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthPreferencesManager
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService
import com.willowtreeapps.signinwithapplebutton.toFunction
import com.willowtreeapps.signinwithapplebutton.view.SignInWebViewDialogFragment
import java.lang.ref.WeakReference
import java.util.UUID
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import logging.AppLogger
import app.session.AccessTokenInfoCallback
import app.session.UserApiClient
import social.login.AppleLoginHandler
import social.login.FacebookCallback
import social.login.SocialLoginHolder
import social.login.FacebookLoginHandler
import social.login.GoogleLoginHandler
import social.login.GoogleSignInStarter
import social.login.KakaoLoginHandler
import social.login.KakaoTokenInfoCallback
import social.login.NaverLoginCallback
import social.login.NaverLoginHandler
import networks.NaverOAuthLoginCallback
import social.login.SocialLoginHandler
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import social.registry.SocialNetworkRegistry
import social.registry.SocialPerson
import app.base.EmptyLifecycleViewModel

class SocialLoginFragment : BaseFragment<FragmentDummyBinding, EmptyLifecycleViewModel>(R.layout.fragment_dummy) {

    // 넘어온 파라미터
    lateinit var socialType: SocialPerson.SocialLoginType
    /**
     * Created in onViewCreated, and only when not yet initialized, so a second onViewCreated on
     * the same instance does not start another login. onActivityResult and finishWithResult read
     * it, so calling either one before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var mEasyLogin: SocialNetworkRegistry

    // optional network handlers
    var appleNetwork: AppleLoginHandler? = null
    /**
     * These stay null unless their own branch in onViewCreated runs.
     */
    var kakaoNetwork: KakaoLoginHandler? = null
    var naverNetwork: NaverLoginHandler? = null

    /**
     * Both come from intent extras and are null when the extra is absent; only the APPLE_ID branch
     * reads them, and it requires both.
     */
    var clientId: String? = null
    var redirectUri: String? = null

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override fun onBackPressed() = false

    override val viewModel by viewModel<EmptyLifecycleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parentActivity: Activity? = activity
        if (parentActivity != null) {
            // A missing "socialType" extra yields null, and casting null to this non-null type
            // throws. If the fragment has no activity here, socialType stays unset and
            // onViewCreated throws when it reads it.
            socialType = parentActivity.intent.getSerializableExtra("socialType") as SocialPerson.SocialLoginType
            clientId = parentActivity.intent.getStringExtra("clientId")
            redirectUri = parentActivity.intent.getStringExtra("redirectUri")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::mEasyLogin.isInitialized) {
            mEasyLogin = SocialNetworkRegistry().apply { networks = HashMap() }

            // Branches compare ordinals against the listed constants. Any other value matches no
            // branch, so the registry stays empty and no flow starts.
            when (socialType.ordinal) {
                SocialPerson.SocialLoginType.FACE_BOOK.ordinal -> {
                    val params: List<String> = listOf(
                        "public_profile",
                        "user_birthday",
                        "user_gender",
                        "email"
                    )

                    val facebookLoginHandler = FacebookLoginHandler(0)
                    facebookLoginHandler.callback = FacebookCallback(facebookLoginHandler)
                    // The handler holds the activity only weakly. If it has already been
                    // collected, the check below throws before any login call is made.
                    val activityReference = WeakReference<Activity>(activity)
                    facebookLoginHandler.activityRef = activityReference
                    facebookLoginHandler.callbackManager = CallbackManagerImpl()
                    val context: Context? = activityReference.get()
                    if (context == null) {
                        throw NullPointerException("Argument 'context' cannot be null")
                    }
                    FacebookSdk.getApplicationId()
                    facebookLoginHandler.scopes = params
                    mEasyLogin.register(facebookLoginHandler)

                    // Reads the handler back from the registry by type. The cast assumes find
                    // returns the same FacebookLoginHandler that was just registered.
                    val facebookHandler = mEasyLogin.find(SocialPerson.SocialLoginType.FACE_BOOK) as FacebookLoginHandler
                    val loginManager = LoginManager.getInstance()

                    /*********
                     * 기존 세션에  대한 연결해제
                     */
                    /********* logout */
                    loginManager.logOut()

                    // Set before logIn so the handler can reach this fragment when the result
                    // arrives.
                    facebookHandler.fragment = this

                    // The result is routed back through the handler's callback manager, so
                    // onActivityResult can hand it to the callback. logIn throws when
                    // FacebookActivity cannot be started, so the exception propagates out of
                    // onViewCreated.
                    loginManager.registerCallback(facebookHandler.callbackManager, facebookHandler.callback)
                    loginManager.logIn(facebookHandler.activityRef.get()!!, facebookHandler.scopes)
                }
                SocialPerson.SocialLoginType.GOOGLE.ordinal -> {
                    val googleActivity = activity
                    val googleLoginHandler = GoogleLoginHandler()
                    googleLoginHandler.activityReference = WeakReference<Activity>(googleActivity)

                    // 기본 로그인 옵션에 스코프를 추가해 새 옵션을 만든다
                    // Every field is copied from the defaults; only the email scope is added, and
                    // DEFAULT_SIGN_IN itself is left unchanged.
                    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()
                    // Throws if the fragment is no longer attached to an activity.
                    googleLoginHandler.googleSignInClient = GoogleSignIn.getClient(googleActivity!!, signInOptions)
                    mEasyLogin.register(googleLoginHandler)

                    val googleHandler: GoogleLoginHandler = mEasyLogin.find(SocialPerson.SocialLoginType.GOOGLE) as GoogleLoginHandler
                    // Each attempt starts by signing out the Google client, so an account picked
                    // earlier is not reused silently. The listener fires whether sign-out succeeds
                    // or fails, and it gets both the handler and this fragment.
                    googleHandler.googleSignInClient.signOut().addOnCompleteListener(GoogleSignInStarter(googleHandler, this))
                }
                SocialPerson.SocialLoginType.APPLE_ID.ordinal -> {
                    val appleClientId = clientId
                    val appleRedirectUri = redirectUri
                    val appleHandler = AppleLoginHandler()
                    appleHandler.fragmentManager = childFragmentManager
                    // Both intent extras must be present; a null value throws here.
                    appleHandler.configuration = SignInWithAppleConfiguration(appleClientId!!, appleRedirectUri!!)
                    appleHandler.callback = SocialLoginHolder(appleHandler)
                    appleNetwork = appleHandler
                    mEasyLogin.register(appleHandler)

                    // appleNetwork was assigned just above, so this block always runs.
                    appleNetwork?.let {
                        it.fragment = this
                        val fragmentManager = it.fragmentManager
                        val configuration = it.configuration
                        val signInCallback = it.callback
                        val resultHandler = signInCallback.toFunction()

                        // 이미 떠 있는 로그인 다이얼로그가 있으면 콜백만 다시 연결
                        val existingDialog = fragmentManager.findFragmentByTag("SignInWebViewDialogFragment") as? SignInWebViewDialogFragment
                        if (existingDialog != null) {
                            existingDialog.configure(resultHandler)
                        }

                        // A fresh random state is made for every attempt and passed to AuthenticationAttempt
                        // together with the redirect URI.
                        val state = UUID.randomUUID().toString()
                        val configuredRedirectUri = configuration.redirectUri
                        // Asks for both an authorization code and an ID token with email and name
                        // scopes, and has the response returned by form post to the redirect URI.
                        // The client id and redirect URI are appended as given.
                        val authorizeUrl = "https://appleid.apple.com/auth/authorize?response_type=code+id_token&scope=email%20name&redirect_uri=" +
                                configuredRedirectUri + "&client_id=" + configuration.clientId + "&response_mode=form_post"
                        AppLogger.debug("Apple url", authorizeUrl)
                        // The attempt carries the URL, the redirect URI and the state. It is
                        // Parcelable, which lets it pass through the dialog's arguments under
                        // "authenticationAttempt".
                        val authenticationAttempt = SignInWithAppleService.AuthenticationAttempt(authorizeUrl, configuredRedirectUri, state)
                        val dialog = SignInWebViewDialogFragment()
                        val arguments = Bundle()
                        arguments.putParcelable("authenticationAttempt", authenticationAttempt)
                        dialog.arguments = arguments
                        // The result handler is attached before show(), so the dialog can report
                        // back as soon as it is displayed.
                        dialog.configure(resultHandler)
                        dialog.show(fragmentManager, "SignInWebViewDialogFragment")
                    }
                }
                SocialPerson.SocialLoginType.KAKAO_ID.ordinal -> {
                    // Throws if the fragment has no activity.
                    val kakaoHandler = KakaoLoginHandler(activity as Activity)
                    kakaoNetwork = kakaoHandler
                    mEasyLogin.register(kakaoHandler)

                    kakaoNetwork?.let {
                        it.fragment = this
                        val userApiClient = UserApiClient.instance
                        val tokenInfoCallback = KakaoTokenInfoCallback(it)
                        // Asynchronous request for the current access token info. The response
                        // goes to AccessTokenInfoCallback, which wraps a KakaoTokenInfoCallback
                        // built on this handler.
                        userApiClient.api.accessTokenInfo().enqueue(AccessTokenInfoCallback(tokenInfoCallback))
                    }
                }
                SocialPerson.SocialLoginType.NAVER_ID.ordinal -> {
                    val naverHandler = NaverLoginHandler(activity as Activity, this)
                    naverNetwork = naverHandler
                    mEasyLogin.register(naverHandler)

                    naverNetwork?.let {
                        it.fragment = this
                        NaverIdLoginSDK.showDevelopersLog(true)
                        val hostActivity = it.hostActivity
                        // Initializes the SDK with the handler's client credentials; this runs
                        // before the token reset and authenticate below.
                        NaverIdLoginSDK.initialize(hostActivity, it.clientId, it.clientSecret, it.clientName)

                        // 이전 토큰과 에러 상태 초기화
                        val preferences = EncryptedPreferences
                        // Stored tokens and the last error are blanked, so a previous session's
                        // token or error does not carry into this attempt.
                        preferences.setValue("ACCESS_TOKEN", "")
                        preferences.setValue("REFRESH_TOKEN", "")
                        NidOAuthPreferencesManager.lastErrorCode = NidOAuthErrorCode.NONE
                        NidOAuthPreferencesManager.lastErrorDescription = ""

                        // it.fragment was set to this fragment just above, so the launcher is
                        // registered on this fragment. NaverLoginCallback receives the raw
                        // activity result, and NaverOAuthLoginCallback is given to authenticate.
                        val launcher = it.fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NaverLoginCallback(this, it))
                        NaverIdLoginSDK.authenticate(hostActivity, launcher, NaverOAuthLoginCallback(this, it))
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to every registered handler whatever its request code, and
        // each handler decides whether the result is its own. The Facebook path depends on this to
        // reach its callback manager.
        for (logoutCallback: SocialLoginHandler in mEasyLogin.networks.values) {
            logoutCallback.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Login Fail Callback
     *
     * @param socialPROVIDER
     * @param errorMsg
     */
    fun finishWithError(socialPROVIDER: SocialPerson.SocialLoginType, errorMsg: String?) {
        // socialPROVIDER is only logged here; the SocialPerson returned is built from socialType
        // read in onCreate.
        AppLogger.error("ERROR!$socialPROVIDER|||$errorMsg")
        val socialPerson = SocialPerson(socialType)
        val intent = Intent()
        intent.putExtra("SocialPerson", socialPerson)

        // The "errorMessage" extra is added only for a non-null message, so callers must handle
        // its absence.
        errorMsg?.let {
            intent.putExtra("errorMessage", errorMsg)
        }

        // With no attached activity, both calls are skipped and nothing is reported.
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        activity?.finish()
    }

    /**
     * Login Success Callback
     *
     * @param socialPROVIDER
     */
    fun finishWithResult(socialPROVIDER: SocialPerson.SocialLoginType) {
        // Debugging Logs
        val logDeBuilder = StringBuilder()
        // Builds one line per registered handler, provider name first, for the info log only.
        for (values: SocialLoginHandler in mEasyLogin.networks.values.toList()) {
            logDeBuilder.append(values.provider)
            logDeBuilder.append(": ").append("\n")
        }
        AppLogger.info(logDeBuilder.toString())
        var socialPerson: SocialPerson? = null
        // Each branch reads loginResult from the handler registered for that provider. For a
        // provider outside these five, socialPerson stays null and a null "SocialPerson" extra is
        // sent with RESULT_OK.
        if (socialPROVIDER == SocialPerson.SocialLoginType.GOOGLE) {
            socialPerson = (mEasyLogin.find(SocialPerson.SocialLoginType.GOOGLE)).loginResult
            AppLogger.verbose("G+ Login successful: " + socialPerson.id)
        } else if (socialPROVIDER == SocialPerson.SocialLoginType.FACE_BOOK) {
            socialPerson = (mEasyLogin.find(SocialPerson.SocialLoginType.FACE_BOOK)).loginResult
            AppLogger.verbose("FACEBOOK Login successful: " + socialPerson.id)
        } else if (socialPROVIDER == SocialPerson.SocialLoginType.APPLE_ID) {
            socialPerson = (mEasyLogin.find(SocialPerson.SocialLoginType.APPLE_ID)).loginResult
            AppLogger.verbose("APPLE_ID Login successful: " + socialPerson.id)
        } else if (socialPROVIDER == SocialPerson.SocialLoginType.KAKAO_ID) {
            socialPerson = (mEasyLogin.find(SocialPerson.SocialLoginType.KAKAO_ID)).loginResult
            AppLogger.verbose("KAKAO_ID Login successful: " + socialPerson.id)
        } else if (socialPROVIDER == SocialPerson.SocialLoginType.NAVER_ID) {
            socialPerson = (mEasyLogin.find(SocialPerson.SocialLoginType.NAVER_ID)).loginResult
            AppLogger.verbose("NAVER_ID Login successful: " + socialPerson.id)
        }

        AppLogger.verbose(socialPerson.toString())

        val intent = Intent()
        // Same key as in finishWithError, so the caller reads one extra for both outcomes and
        // tells success from failure by the result code.
        intent.putExtra("SocialPerson", socialPerson)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
