package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.signInMember
import standin.awaitUntil

/** J25: a member opens the alarm inbox and sees their alarms, newest first. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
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
