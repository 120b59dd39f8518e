package app.order.compose2

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/**
 * J19: "buy now" opens the order sheet, which loads the temporary order and fills the orderer form
 * with the member's details; the orderer name takes Hangul only.
 */
@RunWith(RobolectricTestRunner::class)
class OrderSheetTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theOrderSheetFillsTheOrdererAndTakesHangulNamesOnly() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val sheet = koin.get<OrderComposeViewModel> {
            parametersOf("order-new", "1001", "2", "", "2", null, ArrayList<Any>(), ArrayList<Any>(), null, "", null, null)
        }
        val orderer = sheet.composeState.ordererInfoState

        sheet.loadData()
        awaitUntil(seconds = 5) { orderer.resolveValue(sheet).ordererEmail.text.isNotEmpty() }
        assertEquals("member@example.com", orderer.resolveValue(sheet).ordererEmail.text)
        assertEquals("010-0000-0000", orderer.resolveValue(sheet).ordererPhoneNumber.text)

        sheet.onEvent(OrdererEvent.OrdererInputEvent.OrdererNameEvent(TextFieldValue("Minji")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kim Minji", orderer.resolveValue(sheet).ordererName.text)
        sheet.onEvent(OrdererEvent.OrdererInputEvent.OrdererNameEvent(TextFieldValue("김민지")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("김민지", orderer.resolveValue(sheet).ordererName.text)
    }
}
