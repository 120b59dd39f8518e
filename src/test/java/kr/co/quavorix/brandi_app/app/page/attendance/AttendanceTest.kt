/*
 * Drives the attendance card in two ways: through the AttendanceViewModel that Koin builds, and
 * through AttendanceFragment hosted in a bare Host activity. The view-model test waits for the
 * card's data, checks the check-in flag and the benefit count, sends RefreshEvent, and then checks
 * both the model and the api state's stamps for member u1. The page test pumps the main looper
 * until Compose's semantics tree shows the check-in button, which the two find overloads locate by
 * walking the view tree. It then invokes the button's click action and waits for the stamp.
 */
package kr.co.quavorix.brandi_app.app.page.attendance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.base2.BaseActivity
import app.base.ui.ComposeScreenFragment
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.signInMember
import java.time.Duration
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J26: a member opens the attendance card and stamps today; the card counts the stamp. */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {
    @get:Rule
    val standIn = StandInRule()
    /**
     * This is a getter, so the api is read from the rule at each use rather than captured when the
     * test instance is built.
     */
    private val api get() = standIn.api

    @Test
    fun aMemberStampsToday() {
        val koin = KoinPlatform.getKoin()
        // The member is signed in before Koin hands out the view model.
        api.signInMember()
        val card = koin.get<AttendanceViewModel>()
        val state = card.state

        // Polls for up to 5 seconds until attendanceData resolves to a value; resolveValue takes
        // the view model itself as its argument.
        awaitUntil(seconds = 5) { state.attendanceData.resolveValue(card) != null }
        // Before the stamp, the card must allow a check-in and list exactly three benefits.
        assertEquals(true, card.isCheckAvailable())
        assertEquals(3, state.attendanceData.resolveValue(card)?.benefits?.size)

        // After RefreshEvent, isTodayAttendance must turn true, the check-in must stop being
        // available and the count must reach 1.
        card.onEvent(AttendanceEvent.RefreshEvent)
        awaitUntil(seconds = 5) { state.attendanceData.resolveValue(card)?.isTodayAttendance == true }
        assertEquals(false, card.isCheckAvailable())
        assertEquals(1, state.numberOfAttendance.resolveValue(card))
        // The server side is checked too: the api state's attendance map, keyed by member id u1,
        // holds exactly one stamp.
        assertEquals(1, api.state.attendance["u1"]?.size)
    }

    /** The page itself: a member presses the card's check-in button, and today's stamp is posted. */
    @Test
    fun aMemberPressesCheckIn() {
        api.signInMember()
        // Host is used instead of the app's main activity; setup() drives it through create, start
        // and resume.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The page looks for the NavController that MainActivity's graph would give it.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), NavController(activity))
        val page = AttendanceFragment()
        // commitNow attaches the page synchronously to the content view, so it exists before the
        // polling below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        var button: SemanticsNode? = null
        // Polls for up to 10 s of real time: each round advances Robolectric's main looper by 100
        // ms and runs what falls due, searches for a clickable node with the check-in label, then
        // sleeps 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            button = find(activity.window.decorView, "출석체크 하기")
            if (button != null) break
            Thread.sleep(20)
        }
        // The card's header names this month.
        assertNotNull(find(activity.window.decorView, "${java.time.LocalDate.now().monthValue}월 출석체크", clickable = false))
        // Runs the node's OnClick semantics action directly rather than a touch; the !! fails the
        // test if the loop timed out with no button.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The stamp is posted asynchronously, so the test waits until the api state shows one
        // entry for u1.
        awaitUntil(seconds = 5) { api.state.attendance["u1"]?.size == 1 }
        assertEquals(1, api.state.attendance["u1"]?.size)
    }

    /** A bare host: the page needs a BaseActivity, and MainActivity's start sits behind the launcher's checks. */
    class Host : BaseActivity<ActivityDummyBinding>(ActivityDummyBinding::inflate) {
        /**
         * Both overrides return null: this host has no navigation graph and no current screen
         * fragment.
         */
        override fun getNavController(): NavController? = null
        override fun currentFragment(): ComposeScreenFragment<*, *>? = null
    }

    /**
     * Walks the Android view tree depth first. At a Compose root it measures and lays out first,
     * so the semantics are current, then searches that root's semantics tree; it returns the first
     * match or null.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun find(view: View, label: String, clickable: Boolean = true): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { find(view.semanticsOwner.rootSemanticsNode, label, clickable) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label, clickable) }
        else -> null
    }

    /**
     * Matches a node whose Text entries include one exactly equal to label and, when clickable is
     * true, that also carries OnClick; otherwise it recurses into the children. With clickable =
     * false, plain text such as the month header can match.
     */
    private fun find(node: SemanticsNode, label: String, clickable: Boolean): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
            (!clickable || SemanticsActions.OnClick in node.config)) node
        else node.children.firstNotNullOfOrNull { find(it, label, clickable) }
}
