package standin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.intro.IntroViewModel
import app.text.AppLoginManager
import kr.co.quavorix.brandi_app.app.page.MainActivity
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

/** The texts a window shows (its visible text views' and its Compose nodes'), in drawing order. */
@OptIn(ExperimentalComposeUiApi::class)
fun shownTexts(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walkNode(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { walkNode(it) }
    }
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            walkNode(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    return out
}

/**
 * Runs the main looper (its clock 100 ms a step) until the window shows all [texts], about ten
 * seconds by the wall clock at most; otherwise prints what it shows and gives false.
 */
fun shows(activity: Activity, vararg texts: String): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (shownTexts(activity).containsAll(texts.toList())) return true
        Thread.sleep(20)
    }
    println("shown: " + shownTexts(activity))
    return false
}
