package standin

import app.data.CashReceiptData
import brandi.response.MyProfileData
import org.koin.mp.KoinPlatform

/**
 * Signs the stand-in's seeded member in on the app's session (RootApplication's Koin) as a login leaves it: the
 * login page's token, then the member's fields as the intro keeps them from users/self; gives the session.
 */
fun StandIn.signInMember(): CashReceiptData = KoinPlatform.getKoin().get<CashReceiptData>().apply {
    accessToken = state.login("member@example.com", "standin-pass")
    val member = state.memberFor(accessToken)!!
    saveProfile(MyProfileData.DataBean(member.id, member.memberNo, member.email, member.name, member.gender, member.birthday, member.telephone))
}
