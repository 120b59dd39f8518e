package kr.co.quavorix.brandi_app.app.page.attendance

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

/** J26: a member opens the attendance card and stamps today; the card counts the stamp. */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {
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

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aMemberStampsToday() {
        val koin = KoinPlatform.getKoin()
        val session = koin.get<CashReceiptData>()
        session.accessToken = api.state.login("member@example.com", "standin-pass")
        session.isLoggedIn = true
        val card = koin.get<AttendanceViewModel>()
        val state = card.state

        card.onLoad()
        await { state.attendanceData.resolveValue(card) != null }
        assertEquals(true, card.isCheckAvailable())
        assertEquals(3, state.attendanceData.resolveValue(card)?.benefits?.size)

        card.onEvent(AttendanceEvent.RefreshEvent)
        await { state.attendanceData.resolveValue(card)?.isTodayAttendance == true }
        assertEquals(false, card.isCheckAvailable())
        assertEquals(1, state.numberOfAttendance.resolveValue(card))
        assertEquals(1, api.state.attendance["u1"]?.size)
    }
}
