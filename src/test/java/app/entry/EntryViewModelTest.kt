/*
 * Tests the sign-in flow. Getting EntryViewModel from Koin stores the entry texts in app
 * preferences. A LoginActivity in ID/password mode is driven through its LoginWebFragment's web
 * view. Each login test builds the activity with an AppLoginManager extra and waits for the
 * fragment among the child fragments. It then signs in or feeds an activity result, and checks the
 * toast, the next started activity or the login flag in CashReceiptData. The last test goes on to
 * load the member with IntroViewModel and reads the member back from MyPageViewModel.
 */
package app.entry

import android.app.Activity
import android.content.Intent
import app.data.CashReceiptData
import app.data.DatabaseRepository
import app.intro.IntroViewModel
import app.text.AppLoginManager
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginWebFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.registry.SocialPerson
import standin.await
import standin.signInOnLoginPage
import standin.idleUntil
import org.junit.Rule
import standin.StandInRule

/** The sign-in screen's view model (as RootApplication's Koin builds it) loads the entry texts the screen shows (GET text). */
@RunWith(RobolectricTestRunner::class)
class EntryViewModelTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theSignInScreenStoresItsEntryTexts() {
        val koin = KoinPlatform.getKoin()
        // Only getting the view model is needed to start the load; the instance is not kept, and
        // the test reads preferences alone.
        koin.get<EntryViewModel>()
        val prefs = koin.get<DatabaseRepository>().appPreferences.prefs
        // Only the first key is waited on, so the second must already be written by the time the
        // first is, or its assertion fails.
        idleUntil { prefs.getString("login_entry_text", null) != null }
        assertEquals("and see your benefits", prefs.getString("login_entry_text", null))
        assertEquals("Sign up for a 3,000 off coupon", prefs.getString("signup_entry_text", null))
    }

    /** A wrong password on the login page: the stand-in's error reaches the bridge, which shows its message; no session. */
    @Test
    fun aWrongPasswordOnTheLoginPageShowsTheStandInsMessage() {
        // All three login tests start the activity this way, passing an AppLoginManager in
        // ID_PW_LOGIN mode as the appLoginManager extra.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN))).setup().get()
        // The fragment sits in a top-level fragment's child manager, hence the flatMap, and await
        // retries until it has been added.
        val page = await { login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LoginWebFragment>().firstOrNull() }
        api.signInOnLoginPage(page.webView!!, "member@example.com", "wrong-pass")
        assertEquals("The ID or password does not match.", await { ShadowToast.getTextOfLatestToast() })
        // No started activity means the failed login did not move on to the intro, unlike the
        // successful sign-in below.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(KoinPlatform.getKoin().get<CashReceiptData>().isLoggedIn)
    }

    /** A social login whose birthday has no year (month and day only) is handed on to the login page. */
    @Test
    fun aSocialBirthdayWithoutAYearGoesToTheLoginPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN))).setup().get()
        val page = await { login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LoginWebFragment>().firstOrNull() }
        val person = SocialPerson(SocialPerson.SocialLoginType.GOOGLE, id = "g-1", email = "member@example.com", birthday = "0715")
        // The result is handed straight to onActivityResult with the login request code and
        // RESULT_OK, as if a social sign-in had returned this person. The birthday 0715 has month
        // and day only.
        page.onActivityResult(LoginWebFragment.REQUEST_CODE_LOGIN, Activity.RESULT_OK, Intent().putExtra("SocialPerson", person))
        // Only checks that the JavaScript last run in the web view carries the person's id.
        assertTrue(shadowOf(page.webView!!).lastEvaluatedJavascript.contains("id : \"g-1\""))
    }

    /** J2: the login page hands the member's token to the app's bridge; the intro then loads the member, whom My Page shows. */
    @Test
    fun aMemberSignedInOnTheLoginPageIsLoadedAndShownOnMyPage() {
        val koin = KoinPlatform.getKoin()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN))).setup().get()
        val page = await { login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LoginWebFragment>().firstOrNull() }
        api.signInOnLoginPage(page.webView!!, "member@example.com", "standin-pass")
        // A successful sign-in starts IntroActivity, and only its class name is compared.
        assertEquals(IntroActivity::class.java.name, await { shadowOf(login).nextStartedActivity }.component?.className)

        // loadInitialData is called by hand because the started IntroActivity is never actually
        // run here.
        val intro = koin.get<IntroViewModel>().apply { loadInitialData() }
        // The user and cart loads must both finish before the stored user id and My Page state are
        // read.
        idleUntil { intro.userLoaded && intro.cartLoaded }
        assertEquals("u1", koin.get<CashReceiptData>().userId)
        val myPage = koin.get<MyPageViewModel>()
        assertFalse(myPage.readState(myPage.uiState.isGuest))
        assertEquals("Kim Minji", myPage.readState(myPage.uiState.userName))
    }
}
