package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J23: a member registers a coupon code in the coupon box; a code that is no coupon's is shown as an error. */
@RunWith(RobolectricTestRunner::class)
class CouponRegisterTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberRegistersACouponCodeAndAWrongCodeIsShown() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val box = koin.get<CouponPagerComposeViewModel>()
        val counts = box.stateHolder

        box.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("WELCOME3000")))
        awaitUntil(seconds = 5) { counts.availableCouponCount.resolveValue(box) == 1 }
        assertEquals(1, counts.availableCouponCount.resolveValue(box))
        assertEquals(setOf("c1"), api.state.issuedCoupons["u1"])

        box.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("NO-SUCH-CODE")))
        awaitUntil(seconds = 5) { counts.bottomSheetErrorState.resolveValue(box) != null }
        assertNotNull(counts.bottomSheetErrorState.resolveValue(box))
        assertEquals(1, counts.availableCouponCount.resolveValue(box))
    }
}
