/*
 * Checks the alarm inbox three ways: loading it through MyPageViewModel, pairing it with
 * MainViewModel's new-alarm count, and rendering one card directly in Compose. The badge test runs
 * AlarmNewCountJob by hand on the main view model's scope, before and after the inbox loads. The
 * card test mounts ReviewInfoSection.renderReviewInfo in a bare ComponentActivity and swaps the
 * alarm held in a mutableStateOf. It then idles the main looper so recomposition lands, and reads
 * the text views under the window's decor view.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import alarmlist.ReviewInfoSection
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import brandi.response.AlarmNotification
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.AlarmNewCountJob
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J25: a member opens the alarm inbox and sees their alarms, newest first; once read, the main screen's new-alarm badge falls to zero. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberReadsTheirAlarms() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val inbox = koin.get<MyPageViewModel>()

        // onLoad starts the request; resolveValue reads the list through the view model, and the
        // wait ends once it holds any alarm.
        inbox.onLoad()
        awaitUntil(seconds = 5) { inbox.uiState.alarmListData.resolveValue(inbox).isNotEmpty() }
        // Order is checked, not just content: the titles are expected newest first, so a list in
        // another order fails here.
        assertEquals(listOf("Write a review", "Your order has shipped"), inbox.uiState.alarmListData.resolveValue(inbox).map { it.title })
    }

    @Test
    fun openingTheInboxBringsTheBadgeToZero() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        // The member is signed in first, so the job counts this member's unread alarms.
        val main = koin.get<MainViewModel>()
        // The job is launched directly on the main view model's scope rather than left for the app
        // to schedule, so the test controls when the count is taken.
        main.viewModelScope.launch { AlarmNewCountJob(main).run() }
        // Two unread alarms are counted before the inbox is opened.
        awaitUntil(seconds = 5) { main.numberState.value.alarmCount == 2 }
        assertEquals(2, main.numberState.value.alarmCount)

        val inbox = koin.get<MyPageViewModel>()
        inbox.onLoad()
        awaitUntil(seconds = 5) { inbox.uiState.alarmListData.resolveValue(inbox).isNotEmpty() }
        // As the inbox's RefreshAlarmCount effect asks the main screen's count again.
        main.viewModelScope.launch { AlarmNewCountJob(main).run() }
        // The count goes from 2 to 0, and the inbox load is the only thing between the two job
        // runs that touches the alarms.
        awaitUntil(seconds = 5) { main.numberState.value.alarmCount == 0 }
        assertEquals(0, main.numberState.value.alarmCount)
    }

    /** The inbox's rows are not keyed, so a refresh that brings a new alarm hands a card another alarm: it shows that alarm's message. */
    @Test
    fun aCardHandedAnotherAlarmShowsItsMessage() {
        // setup() drives the activity to resumed, so setContent below composes into a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Holding the alarm in Compose state lets the later assignment recompose the same card
        // instead of building a new one.
        val alarm = mutableStateOf(AlarmNotification.MyAlarmData(title = "Your order has shipped", message = "Basic crew tee is on its way."))
        activity.setContent { ReviewInfoSection.renderReviewInfo(alarm.value, {}, {}) }
        // Idling the main looper runs the pending composition and layout before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        alarm.value = AlarmNotification.MyAlarmData(title = "Write a review", message = "Tell us about Basic crew tee.")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one text is expected, the new message. A card that kept the first alarm's
        // message would yield the shipping text here instead.
        assertEquals(listOf("Tell us about Basic crew tee."), textViews(activity.window.decorView).map { it.text.toString() })
    }

    /**
     * Collects text views depth-first in child order. A TextView is returned as itself, and any
     * other view that is not a group gives nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
