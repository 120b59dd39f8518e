/*
 * Drives the app's launch through IntroViewModel and IntroActivity, setting version and
 * maintenance values in api state beforehand to steer which branch the launch takes. The launch
 * helper starts the initial load and idles the main looper until a given condition holds. Tests
 * then read the view model's LiveData, the preferences it writes or the activity a branch starts.
 * The last test checks the cookie jar of the OkHttpClient behind mainApiV2.
 */
package app.intro

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.consent2.DialogBuilder
import app.data.DatabaseRepository
import app.dialog.PermissionDialogFragment
import app.network.ApiServices
import app.text.AppLoginManager
import com.brandicorp.brandi3.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity
import kr.co.quavorix.brandi_app.app.page.maintenance_act.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInState
import standin.await
import standin.idleUntil
import org.junit.Rule
import standin.StandInRule

/** The launch: IntroViewModel (as RootApplication's Koin builds it) checks GET versions, refreshes the meta and goes on. */
@RunWith(RobolectricTestRunner::class)
class IntroViewModelTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    /**
     * until is checked between idle passes; the view model is returned so the caller can inspect
     * its state.
     */
    private fun launch(until: (IntroViewModel) -> Boolean): IntroViewModel {
        val intro = KoinPlatform.getKoin().get<IntroViewModel>()
        intro.loadInitialData()
        idleUntil { until(intro) }
        return intro
    }

    @Test
    fun aGuestLaunchStoresTheNewerMetaAndGoesOn() {
        val intro = launch { it.navigationEvent.value != null }
        assertNotNull(intro.navigationEvent.value)
        assertNull(intro.forceUpdate.value)
        val prefs = intro.repository.appPreferences.prefs
        // A url_version_v2 of 1 and a terms URL built from api.baseUrl show the meta was stored;
        // the -1 and null defaults would mean it was not.
        assertEquals(1, prefs.getInt("url_version_v2", -1))
        assertEquals(api.baseUrl + "pages/terms", prefs.getString("terms_url", null))
    }

    @Test
    fun aBuildBelowTheCompatibleVersionMustUpdateAndGoesNoFurther() {
        // compat is one above the installed versionCode, so this build is older than the
        // compatible version.
        val compat = KoinPlatform.getKoin().get<DatabaseRepository>().appPreferences.versionCode + 1
        api.state.versions["android_app_compat"] = JsonPrimitive(compat)
        val intro = launch { it.forceUpdate.value != null }
        assertEquals(compat, intro.forceUpdate.value?.android_app_compat)
        // Two more seconds of idling give any delayed navigation time to post. navigationEvent
        // must still be null and the meta unsaved at -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(intro.navigationEvent.value)
        assertEquals(-1, intro.repository.appPreferences.prefs.getInt("url_version_v2", -1))
    }

    @Test
    fun aLaunchDuringMaintenanceShowsTheServersMessageToRetryOrExit() {
        // The window is given in epoch seconds and spans 3600 seconds, one hour.
        api.state.maintenance = StandInState.Maintenance(1_700_000_000L, 1_700_003_600L)
        val intent = Intent(RuntimeEnvironment.getApplication(), IntroActivity::class.java)
            .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.INTRO))
        val activity = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // single() requires exactly one top-level fragment; its child manager holds the dialogs.
        val dialogs = activity.supportFragmentManager.fragments.single().childFragmentManager
        (dialogs.fragments.single { it is PermissionDialogFragment } as PermissionDialogFragment).binding!!.button.performClick()
        val dialog = await { dialogs.fragments.filterIsInstance<DialogBuilder>().firstOrNull() }
        assertEquals("server maintenance", dialog.dataModel?.description)
        assertEquals("재시도", dialog.dataModel?.confirmText)
    }

    @Test
    fun aMaintenanceNoticeInAnAnswerOpensTheMaintenanceScreenWithItsWindow() {
        // With status 200, the maintenance notice arrives inside a successful answer, and the test
        // expects the maintenance screen instead of a dialog.
        api.state.maintenance = StandInState.Maintenance(1_700_000_000L, 1_700_003_600L, status = 200)
        KoinPlatform.getKoin().get<IntroViewModel>().loadInitialData()
        // nextStartedActivity is polled until the launch has started some activity.
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("kr.co.quavorix.maintanance_view", intent.action)
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        // Both instants are formatted in the device's default zone, with seconds times 1000 for
        // Date: 1_700_000_000 becomes 1_700_000_000_000 ms. The start and end are joined as start,
        // then " ~ ", then end.
        val window = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(1_700_000_000_000L)) +
            SimpleDateFormat(" ~ yyyy.MM.dd HH:mm").format(Date(1_700_003_600_000L))
        assertEquals(window, screen.findViewById<TextView>(R.id.tv_maintenance_time).text.toString())
    }

    /** The API clients' cookies: a session cookie stays when a later answer sets another cookie. */
    @Test
    fun aLaterCookieKeepsTheSessionCookie() {
        // The jar is taken from the client behind mainApiV2, so this checks the cookie storage
        // that requests actually use.
        val jar = (KoinPlatform.getKoin().get<ApiServices>().mainApiV2.callFactory() as OkHttpClient).cookieJar
        val url = api.baseUrl.toHttpUrl()
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "session=s1")!!))
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "pref=p1")!!))
        // Both cookies are for the same URL; the jar must return session and then pref, so saving
        // pref must not drop session.
        assertEquals(listOf("session", "pref"), jar.loadForRequest(url).map { it.name })
    }
}
