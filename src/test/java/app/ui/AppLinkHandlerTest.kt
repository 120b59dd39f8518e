/*
 * Starts an IntroActivity before each test and resolves links through AppLinkHandler.handleUri on
 * it or on a MainActivity. A product link comes back as a navigation action with the product id in
 * its arguments. A guest's question link returns null and starts LoginActivity carrying the
 * product instead. A wishlist link returns null and switches the bottom tab. A today link returns
 * null while no category is stored. One test counts receivers for the deep-link broadcast before
 * and after a MainActivity is destroyed.
 */
package app.ui

import android.content.Intent
import app.text.AppLoginManager
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInRule
import standin.awaitUntil
import standin.startMainActivity

/** Shared links (brandiapplication://applink/...) resolved by AppLinkHandler on a running screen of the app. */
@RunWith(RobolectricTestRunner::class)
class AppLinkHandlerTest {
    @get:Rule val standIn = StandInRule()
    private lateinit var activity: IntroActivity

    @Before
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), IntroActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.INTRO))
        // setup() takes the activity through create, start and resume, so it is running when links
        // are resolved on it.
        activity = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
    }

    @Test
    fun aProductLinkOpensThatProductsPage() {
        val action = AppLinkHandler.handleUri(activity, "brandiapplication://applink/product/P1", null, null)
        assertEquals(R.id.action_global_productFragment2, action?.resId)
        assertEquals("P1", action?.args?.bundle?.getString("productId"))
    }

    @Test
    fun aGuestsQuestionLinkGoesToSignInWithTheProduct() {
        assertNull(AppLinkHandler.handleUri(activity, "brandiapplication://applink/product/P1/write-qna", null, null))
        // Each nextStartedActivity call takes one started intent off the queue. The loop skips
        // earlier starts until it reaches LoginActivity, or ends with null if none was started.
        var started = shadowOf(activity).nextStartedActivity
        while (started != null && started.component?.className != LoginActivity::class.java.name) {
            started = shadowOf(activity).nextStartedActivity
            }
        // The product id reaches the sign-in screen inside the "lastBundle" bundle extra.
        assertEquals("P1", started?.getBundleExtra("lastBundle")?.getString("productId"))
    }

    @Test
    fun aWishlistLinkSelectsTheWishlistTab() {
        val (main, _) = startMainActivity()
        assertNull(AppLinkHandler.handleUri(main, "brandiapplication://applink/bookmark", null, null))
        // The tab switch can land after handleUri returns, so it is waited for.
        awaitUntil { main.bottomNavigationView.selectedItemId == R.id.gnbBookmarkFragment }
        assertEquals(R.id.gnbBookmarkFragment, main.bottomNavigationView.selectedItemId)
    }

    @Test
    fun aClosedMainScreenNoLongerTakesDeepLinkBroadcasts() {
        startMainActivity()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.INTRO))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // This is a function, so each call counts the receivers registered for the deep-link
        // action at that moment.
        val receivers = { shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(Intent("AF_BRANDI_DEEP_LINK")).size }
        val open = receivers()
        main.destroy()
        // Destroying this activity must remove exactly one registration: with 2 counted while it
        // was open, 1 remains.
        assertEquals(open - 1, receivers())
    }

    @Test
    fun aTodayLinkBeforeTheCategoriesAreStoredResolvesToNothing() {
        // Nothing is written to the category cache in this test, so the link has nothing to
        // resolve to.
        assertNull(AppLinkHandler.handleUri(activity, "brandiapplication://applink/gnb-today-delivery", null, null))
    }
}
