package kr.co.quavorix.brandi_app.app.page.config_frag

import app.data.CashReceiptData
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.idleUntil

/** My account: a member loads their profile (users/self) and saves an edit (users/modify) through ProfileEditViewModel as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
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
    fun aMemberEditsTheirProfile() {
        val koin = KoinPlatform.getKoin()
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val model = koin.get<ProfileEditViewModel>()
        model.getUserProfile()
        idleUntil { model.userProfile.value != null }
        val profile = model.userProfile.value?.data!!
        assertEquals("Kim Minji", profile.name)

        model.modifyProfile(
            userName = profile.email!!, birthday = "1995-04-12", sex = "F", height = "165", weight = "",
            email = profile.email!!, mobile = "010-1234-5678", certifyType = "", certifyValue = "",
            photoPath = null, name = "Kim Minji",
        )
        idleUntil { model.modifyResult.value != null }
        assertEquals(165, model.modifyResult.value?.data?.height)
        val member = api.state.members.first()
        assertEquals("010-1234-5678", member.telephone)
        assertEquals(JsonPrimitive(165), member.size["height"])
    }
}
