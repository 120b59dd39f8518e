package app.intro

import android.os.Looper
import app.data.DatabaseRepository
import java.time.Duration
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** The launch: IntroViewModel (as RootApplication's Koin builds it) checks GET versions, refreshes the meta and goes on. */
@RunWith(RobolectricTestRunner::class)
class IntroViewModelTest {
    private lateinit var api: StandIn

    @Before
    fun start() {
        api = StandIn().startForApp()
    }

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    private fun launch(until: (IntroViewModel) -> Boolean): IntroViewModel {
        val intro = KoinPlatform.getKoin().get<IntroViewModel>()
        intro.loadInitialData()
        for (i in 0 until 100) {
            if (until(intro)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return intro
    }

    @Test
    fun aGuestLaunchStoresTheNewerMetaAndGoesOn() {
        val intro = launch { it.navigationEvent.value != null }
        assertNotNull(intro.navigationEvent.value)
        assertNull(intro.forceUpdate.value)
        val prefs = intro.repository.appPreferences.prefs
        assertEquals(1, prefs.getInt("url_version_v2", -1))
        assertEquals(api.baseUrl + "pages/terms", prefs.getString("terms_url", null))
    }

    @Test
    fun aBuildBelowTheCompatibleVersionMustUpdateAndGoesNoFurther() {
        val compat = KoinPlatform.getKoin().get<DatabaseRepository>().appPreferences.versionCode + 1
        api.state.versions["android_app_compat"] = JsonPrimitive(compat)
        val intro = launch { it.forceUpdate.value != null }
        assertEquals(compat, intro.forceUpdate.value?.android_app_compat)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(intro.navigationEvent.value)
        assertEquals(-1, intro.repository.appPreferences.prefs.getInt("url_version_v2", -1))
    }
}
