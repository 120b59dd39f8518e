package standin

import android.content.Intent
import androidx.navigation.NavController
import app.intro.IntroViewModel
import app.text.AppLoginManager
import kr.co.quavorix.brandi_app.app.page.MainActivity
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Runs the intro's launch requests and waits for its categories, then opens MainActivity as the intro does; gives it with its NavController once set. */
fun startMainActivity(): Pair<MainActivity, NavController> {
    val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
    await { intro.navigationEvent.value }
    // The category tab's view model reads the categories that the intro stores beside its meta check.
    awaitUntil { intro.repository.appPreferences.prefs.contains("category_product") }
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.INTRO))
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    return activity to await { activity.getNavController() }
}
