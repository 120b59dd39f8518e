package app.home3

import android.os.Looper
import app.data.CashReceiptData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** Invite friends: the invitation screen's view model (Koin as RootApplication starts it) loads the member's referral code. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    private fun <T : Any> await(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing arrived")
    }

    @Test
    fun aMemberSeesTheirReferralCode() {
        val koin = KoinPlatform.getKoin()
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val vm = koin.get<InvitationViewModel>()
        vm.getUserSelfRecommendCode()
        assertEquals("MINJI2500", await { vm.invitationLiveData.value }.data.recommendCode)
    }
}
