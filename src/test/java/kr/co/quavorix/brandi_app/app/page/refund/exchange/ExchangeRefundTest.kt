package kr.co.quavorix.brandi_app.app.page.refund.exchange

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.base.ui.Tagged
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundReasonData
import brandi.response.SubReasonData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * J22: on the exchange/refund page a member picks a reason, writes why and sends the request; the
 * server records it and the page moves on to the completion screen. A request the server refuses
 * (an item not yet shipped) is shown in a dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeRefundTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberRequestsARefundOfADeliveredItem() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val mind = SubReasonData(id = "21", causeAttr = 1, text = "Changed my mind")
        val reasons = arrayListOf(RefundReasonData("2", "Refund", listOf(mind)))
        fun page(detailId: String): ExchangeRefundViewModel {
            // What ExchangeRefundArgsProvider reads from the fragment's arguments, in its order.
            val item = DeliveryDetailUiState.FieldStyle.FieldColors(detailId = detailId)
            return koin.get { parametersOf("", item, BookMarkRoute.Seller(id = "s2"), reasons) }
        }
        val effects = mutableListOf<Tagged>()
        fun send(page: ExchangeRefundViewModel) {
            CoroutineScope(Dispatchers.Unconfined).launch { page.sideEffects.collect { effects += it } }
            page.sendEvent(ExchangeRefundAction.InputAction.SelectSubReasonData(mind))
            page.sendEvent(ExchangeRefundAction.InputAction.ReasonInputText(TextFieldValue("Too big for me")))
            shadowOf(Looper.getMainLooper()).idle()
            // As the page's button does at the last step.
            page.viewModelScope.launch { page.requestExchangeRefund(page.orderDetail.detailId!!, page.uiState.selectSubReason.resolveValue(page)!!) }
            awaitUntil(seconds = 5) { effects.isNotEmpty() }
        }

        send(page("1011"))
        val done = effects.single() as ExchangeRefundEffect.NavigationEffect.ExchangeComplete
        assertEquals("1011", done.refundResponseData?.data?.items?.single()?.id)
        val recorded = api.state.refundRequests.single()
        assertEquals("{\"id\":\"21\",\"text\":\"Too big for me\"}", recorded["reason"].toString())

        effects.clear()
        send(page("1001"))
        assertTrue(effects.single() is ExchangeRefundEffect.ShowDialog)
        assertEquals(1, api.state.refundRequests.size)
    }
}
