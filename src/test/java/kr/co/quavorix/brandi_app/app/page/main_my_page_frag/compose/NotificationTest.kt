package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import android.os.Looper
import app.data.CashReceiptData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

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
        val session = koin.get<CashReceiptData>()
        session.accessToken = api.state.login("member@example.com", "standin-pass")
        session.isLoggedIn = true
        val inbox = koin.get<MyPageViewModel>()

        inbox.onLoad()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (inbox.uiState.alarmListData.resolveValue(inbox).isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("Write a review", "Your order has shipped"), inbox.uiState.alarmListData.resolveValue(inbox).map { it.title })
    }
}
