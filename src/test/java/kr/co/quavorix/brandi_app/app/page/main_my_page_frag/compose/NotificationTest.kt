package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J25: a member opens the alarm inbox and sees their alarms, newest first. */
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
}
