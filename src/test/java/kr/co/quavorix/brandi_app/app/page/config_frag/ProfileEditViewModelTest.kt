package kr.co.quavorix.brandi_app.app.page.config_frag

import app.data.CashReceiptData
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.idleUntil
import org.junit.Rule
import standin.StandInRule

/** My account: a member loads their profile (users/self) and saves an edit (users/modify) through ProfileEditViewModel as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberEditsTheirProfile() {
        val koin = KoinPlatform.getKoin()
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val model = koin.get<ProfileEditViewModel>()
        model.getUserProfile()
        idleUntil { model.userProfile.value != null }
        val profile = model.userProfile.value?.data!!
        assertEquals("Kim Minji", profile.name)
        assertEquals(163 to 50, profile.height to profile.weight)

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
