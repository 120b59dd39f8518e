/*
 * Signs in by storing the token from api.state.login on the CashReceiptData that Koin provides,
 * then asks InvitationViewModel for the referral code and waits for its LiveData to carry it.
 */
package app.home3

import app.data.CashReceiptData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.await

/** Invite friends: the invitation screen's view model (Koin as RootApplication starts it) loads the member's referral code. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirReferralCode() {
        val koin = KoinPlatform.getKoin()
        // The token is set before the request is made, so the call runs as that member.
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val vm = koin.get<InvitationViewModel>()
        vm.getUserSelfRecommendCode()
        // await holds until invitationLiveData has a value; the code is then read from its data.
        assertEquals("MINJI2500", await { vm.invitationLiveData.value }.data.recommendCode)
    }
}
