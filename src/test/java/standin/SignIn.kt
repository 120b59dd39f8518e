package standin

import app.data.CashReceiptData
import org.koin.mp.KoinPlatform

/** Signs the stand-in's seeded member in on the app's session (RootApplication's Koin), as a login leaves it; gives the session. */
fun StandIn.signInMember(): CashReceiptData = KoinPlatform.getKoin().get<CashReceiptData>().apply {
    accessToken = state.login("member@example.com", "standin-pass")
    isLoggedIn = true
}
