package kr.co.quavorix.brandi_app.app.page.refund.exchange

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.image.ImageUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.base.ui.Tagged
import app.refund2.Step
import app.delivery.DeleteRefundJob
import app.delivery.DeliveryListViewModel
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundReasonData
import brandi.response.SubReasonData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailViewModel
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photopicker.MediaStoreImage
import java.io.File
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/**
 * J22: on the exchange/refund page a member picks a reason, writes why, adds a photo and sends the
 * request; the server records it and the page moves on to the completion screen. A request the server
 * refuses (an item not yet shipped) is shown in a dialog. The request's detail shows it, and withdrawing
 * it from the order list removes it.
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
            return koin.get { parametersOf("", item, BookMarkRoute.Seller(id = "2"), reasons) }
        }
        val effects = mutableListOf<Tagged>()
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun send(page: ExchangeRefundViewModel) {
            CoroutineScope(Dispatchers.Unconfined).launch { page.sideEffects.collect { effects += it } }
            page.sendEvent(ExchangeRefundAction.InputAction.SelectSubReasonData(mind))
            page.sendEvent(ExchangeRefundAction.InputAction.ReasonInputText(TextFieldValue("Too big for me")))
            page.sendEvent(ExchangeRefundAction.InputAction.SelectPhotoList(arrayListOf(MediaStoreImage(1, "photo.png", null, Uri.fromFile(photo)))))
            shadowOf(Looper.getMainLooper()).idle()
            // As the page's button does at the last step.
            page.viewModelScope.launch { page.requestExchangeRefund(page.orderDetail.detailId!!, page.uiState.selectSubReason.resolveValue(page)!!) }
            awaitUntil(seconds = 5) { effects.isNotEmpty() }
        }

        // Next on the reason step asks the estimate; its answer opens the delivery step (the pick-up address).
        val next = page("1011")
        next.sendEvent(ExchangeRefundAction.InputAction.SelectSubReasonData(mind))
        next.sendEvent(ExchangeRefundAction.StepAction.Next)
        awaitUntil(seconds = 5) { next.uiState.step.resolveValue(next) == Step.DELIVERY_INFO }
        assertEquals("Kim Minji", next.uiState.refundEstimateData.resolveValue(next)?.shippingAddress?.name)

        send(page("1011"))
        val done = effects.single() as ExchangeRefundEffect.NavigationEffect.ExchangeComplete
        assertEquals("1011", done.refundResponseData?.data?.items?.single()?.id)
        val recorded = api.state.refundRequests.single()
        assertEquals("{\"id\":\"21\",\"text\":\"Too big for me\"}", recorded["reason"].toString())
        assertEquals("1", recorded["image_count"].toString())

        effects.clear()
        send(page("1001"))
        assertTrue(effects.single() is ExchangeRefundEffect.ShowDialog)
        assertEquals(1, api.state.refundRequests.size)

        // Its detail as the order list's refund-detail button opens it (g_auth_key, the item, the seller).
        val detail = koin.get<ExchangeRefundDetailViewModel> { parametersOf("", DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1011"), BookMarkRoute.Seller(id = "2")) }
        detail.onLoad()
        awaitUntil(seconds = 5) { detail.uiState.refundDetailData.resolveValue(detail) != null }
        assertEquals("Too big for me", detail.uiState.refundDetailData.resolveValue(detail)?.refund?.request?.reasonDetail)

        // Withdrawn on the detail page (its withdraw button shows; the dialog's confirmation sends Withdraw): the page goes back.
        assertEquals(true, detail.uiState.isVisibleRequestButton.resolveValue(detail))
        CoroutineScope(Dispatchers.Unconfined).launch { detail.effectFlow.collect { effects += it } }
        detail.sendEvent(RefundDetailEvent.Withdraw)
        awaitUntil(seconds = 5) { RefundDetailEffect.Navigation.Back in effects }
        assertTrue(api.state.refundRequests.isEmpty())

        // Sent again, and withdrawn as the order list's exchange-withdrawal dialog does (RefundResultHandler).
        effects.clear()
        send(page("1011"))
        assertEquals(1, api.state.refundRequests.size)
        runBlocking { DeleteRefundJob(koin.get<DeliveryListViewModel>(), "1011", null, null, null, "100").invoke() }
        assertTrue(api.state.refundRequests.isEmpty())
    }

    /** J22: a large photo added to the request is saved at the 1024-pixel width it is resized to, not at full size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLargePhotoIsSavedAtTheResizedWidth() {
        val photo = File.createTempFile("large", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4096, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val saved = ImageUtils.saveResizedImageToCache(RuntimeEnvironment.getApplication(), Uri.fromFile(photo), 4)
        assertEquals(1024, File(saved).inputStream().use { BitmapFactory.decodeStream(it) }.width)
    }
}
