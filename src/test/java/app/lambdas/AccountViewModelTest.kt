/*
 * Tests finding an account's ID and resetting its password by e-mail, by phone and through the
 * login web page, using the codes api state records as sent. Before each test, the e-mail page's
 * AccountViewModel is resolved and checkEmail runs, so every test starts after that step, even the
 * ones that use other screens. Each view model call is followed by idling the main looper until
 * its LiveData gets a value. The LoginActivity tests open fragments through navigation or submit
 * the web page's forms instead.
 */
package app.lambdas

import android.content.Intent
import androidx.core.os.bundleOf
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.text.AppLoginManager
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserInfoType
import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginWebFragment
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInRule
import standin.idleUntil
import standin.submitOnPage
import standin.tapLinkOnPage

/** Find my ID by e-mail (email/certify, users/find-id) through the e-mail page's AccountViewModel as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private val email = "member@example.com"
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api
    /**
     * This is set in start before every test, so each test works on a freshly resolved instance.
     */
    private lateinit var model: AccountViewModel

    @Before
    fun start() {
        model = KoinPlatform.getKoin().get()
        model.checkEmail(email)
        // A value in valueLiveData marks the code as sent, so certifyCodes holds it from here on.
        idleUntil { model.valueLiveData.value != null }
    }

    @Test
    fun theCodeSentToTheAddressFindsItsAccount() {
        // getValue throws if no code was recorded for this address.
        model.confirmEmail(email, api.state.certifyCodes.getValue(email))
        idleUntil { model.eventLiveData.value != null }
        model.sendEmailForUserInfo(FindUserInfoType(type = FindUserInfoType.TYPE.ID, email = email))
        idleUntil { model.statusLiveData.value != null }
        assertEquals(email, model.statusLiveData.value?.data?.id)
    }

    /** The name page's ID search: the identity the certification page verified finds its account. */
    @Test
    fun theVerifiedPhoneFindsItsAccount() {
        // This registers verification id v1 for the number; the fragment result below passes that
        // id to the page as a finished certification.
        api.state.identityVerifications["v1"] = "010-0000-0000"
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN))).setup().get()
        login.onEvent(NavigationAction(R.id.action_global_findUserByNameFragment, BundleWriter().apply { putSerializable("type", FindUserInfoType.TYPE.ID) }))
        // The page sits inside the nav host fragment, so fragments are searched one level down.
        idleUntil { login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is FindUserByNameFragment } }
        val page = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FindUserByNameFragment>().single()
        // The result is set on the page's parent manager under request_certification, with
        // isResult true and the verified id.
        page.parentFragmentManager.setFragmentResult("request_certification", bundleOf("isResult" to true, "verificationResultId" to "v1"))
        idleUntil { page.viewModel.statusLiveData.value != null }
        assertEquals(email, page.viewModel.statusLiveData.value?.data?.id)
    }

    /** Find my ID by phone: the code the stand-in sent to the number (users/verification/phone, sms/certify) finds its account. */
    @Test
    fun theCodeSentToThePhoneFindsItsAccount() {
        val phone = certifiedPhone()
        // A certification id shows the SMS code was accepted before the search runs.
        assertNotNull(phone.eventLiveData.value?.data?.certificationId)
        phone.findUser(FindUserInfoType.TYPE.ID, "")
        // statusLiveData is read right after findUser with no idling, so its value must be set by
        // the time findUser returns.
        assertEquals(email, phone.statusLiveData.value?.data?.id)
    }

    /** The phone page's view model once the code that the stand-in sent to the number has been confirmed. */
    private fun certifiedPhone(): PhoneAuthViewModel {
        val phone = KoinPlatform.getKoin().get<PhoneAuthViewModel>()
        phone.sendCertifyNumber("010-0000-0000")
        idleUntil { phone.resultLiveData.value != null }
        // The number is sent with dashes, but smsCodes is keyed by its digits alone.
        phone.confirmCertifyNumber("010-0000-0000", api.state.smsCodes.getValue("01000000000"))
        idleUntil { phone.eventLiveData.value != null }
        return phone
    }

    /** Resetting the password by phone: the account named by its login id carries the temporary password, which signs in. */
    @Test
    fun theCodeSentToThePhoneIssuesATemporaryPassword() {
        val phone = certifiedPhone()
        phone.findUser(FindUserInfoType.TYPE.PASSWORD, email)
        assertEquals("B", phone.statusLiveData.value?.data?.type)
        // The returned temporary password must sign in; orEmpty turns a missing password into an
        // empty one, which then fails the check.
        assertNotNull(api.state.login(email, phone.statusLiveData.value?.data?.password.orEmpty()))
    }

    /** The login page's links: the find pages find the ID of a phone, by the code sent to it, and set a new password. */
    @Test
    fun theLoginPageLeadsToFindingTheIdAndANewPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN))).setup().get()
        // The lambda looks the web view up again on each call, so it returns null until the login
        // web fragment exists.
        val page = { login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LoginWebFragment>().singleOrNull()?.webView }
        idleUntil { page() != null }
        val web = page()!!
        val phone = mapOf("telephone" to "010-0000-0000")
        api.tapLinkOnPage(web, "아이디 찾기")
        api.submitOnPage(web, "code", phone)
        // The find form needs the telephone and the code sent to it; submitOnPage returns the JSON
        // answer, whose first login id must be the member's address.
        val found = api.submitOnPage(web, "find", phone + ("code" to api.state.smsCodes.getValue("01000000000")))
        assertEquals(email, found.getJSONObject("data").getJSONArray("login_ids").getString(0))
        api.tapLinkOnPage(web, "비밀번호 찾기")
        api.submitOnPage(web, "code", phone)
        // phone + mapOf merges the telephone with the code, login id and new password in one form
        // submission.
        api.submitOnPage(web, "reset", phone + mapOf("code" to api.state.smsCodes.getValue("01000000000"), "login_id" to email, "new_password" to "new-pass-1"))
        assertNotNull(api.state.login(email, "new-pass-1"))
    }

    @Test
    fun aWrongCodeIsRefused() {
        model.confirmEmail(email, "000000")
        idleUntil { model.findUserResultLiveData.value != null }
        // The refusal arrives as a findUserResult with code "400", and certification stays null.
        assertEquals("400", model.findUserResultLiveData.value?.first?.code)
        assertNull(model.certification)
    }
}
