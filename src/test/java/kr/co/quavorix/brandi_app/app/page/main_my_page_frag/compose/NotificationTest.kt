package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.AlarmNewCountJob
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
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

        inbox.onLoad()
        awaitUntil(seconds = 5) { inbox.uiState.alarmListData.resolveValue(inbox).isNotEmpty() }
        assertEquals(listOf("Write a review", "Your order has shipped"), inbox.uiState.alarmListData.resolveValue(inbox).map { it.title })
    }

    @Test
    fun openingTheInboxBringsTheBadgeToZero() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val main = koin.get<MainViewModel>()
        main.viewModelScope.launch { AlarmNewCountJob(main).run() }
        awaitUntil(seconds = 5) { main.numberState.value.alarmCount == 2 }
        assertEquals(2, main.numberState.value.alarmCount)

        val inbox = koin.get<MyPageViewModel>()
        inbox.onLoad()
        awaitUntil(seconds = 5) { inbox.uiState.alarmListData.resolveValue(inbox).isNotEmpty() }
        // As the inbox's RefreshAlarmCount effect asks the main screen's count again.
        main.viewModelScope.launch { AlarmNewCountJob(main).run() }
        awaitUntil(seconds = 5) { main.numberState.value.alarmCount == 0 }
        assertEquals(0, main.numberState.value.alarmCount)
    }
}
