package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.data.CashReceiptData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** J23: a member registers a coupon code in the coupon box; a code that is no coupon's is shown as an error. */
@RunWith(RobolectricTestRunner::class)
class CouponRegisterTest {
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
    fun aMemberRegistersACouponCodeAndAWrongCodeIsShown() {
        val koin = KoinPlatform.getKoin()
        val session = koin.get<CashReceiptData>()
        session.accessToken = api.state.login("member@example.com", "standin-pass")
        session.isLoggedIn = true
        val box = koin.get<CouponPagerComposeViewModel>()
        val counts = box.stateHolder

        box.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("WELCOME3000")))
        await { counts.availableCouponCount.resolveValue(box) == 1 }
        assertEquals(1, counts.availableCouponCount.resolveValue(box))
        assertEquals(setOf("c1"), api.state.issuedCoupons["u1"])

        box.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("NO-SUCH-CODE")))
        await { counts.bottomSheetErrorState.resolveValue(box) != null }
        assertNotNull(counts.bottomSheetErrorState.resolveValue(box))
        assertEquals(1, counts.availableCouponCount.resolveValue(box))
    }
}
