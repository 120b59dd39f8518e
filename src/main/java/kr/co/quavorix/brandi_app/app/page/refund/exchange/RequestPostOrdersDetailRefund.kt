/*
 * Submits the exchange/refund request. It resolves the current uiState values, turns each selected
 * photo into a resized cached File, and passes everything with the sub-reason to the repository's
 * submitReturnRequest. The resulting flow is wrapped in withLoading, attached to the view model
 * and collected. A success posts ExchangeComplete navigation with the response data, and an error
 * sends a dialog effect.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import java.io.File
import kotlinx.coroutines.flow.collectLatest
import brandi.response.SubReasonData
import mvi.attachTo
import app.model.Result
import app.image.ImageUtils
import android.content.ContextWrapper
import brandi.response.RefundResponseData
import kr.co.quavorix.brandi_app.RootApplication

class RequestPostOrdersDetailRefund(
    private val viewModel: ExchangeRefundViewModel,
    private val orderDetailId: String,
    private val orderItem: SubReasonData,
) {
    suspend fun run() {
        val st = viewModel.uiState

        val selectPhotoList = st.selectPhotoList.resolveValue(viewModel)
        // Each selected photo is resized and turned upright (EXIF) into the cache (image type 4),
        // and the returned path becomes the uploaded File. Photo order is preserved; a photo that
        // cannot be read or written is left out.
        val context = RootApplication.appContext as? ContextWrapper
        // If the app context is not a ContextWrapper, every photo is skipped and an empty list is
        // sent.
        val photoList: ArrayList<File> = selectPhotoList.mapNotNullTo(ArrayList<File>()) { photo ->
            context?.let { ImageUtils.saveResizedImageToCache(it, photo.contentUri, 4) }?.let { File(it) }
        }

        // orderNo is sent only for logged-in users. The payment type name is sent only when the
        // sub-reason's causeAttr is 2, and an empty string goes in its place otherwise.
        val flow = viewModel.orderRepository.submitReturnRequest(
            if (viewModel.isLoggedIn()) {
                viewModel.orderNo
            } else null,
            orderDetailId,
            orderItem.id,
            st.reasonInputText.resolveValue(viewModel).text,
            st.selectedBank.resolveValue(viewModel)?.name,
            st.accountNumberInputText.resolveValue(viewModel).text,
            st.accountNameInputText.resolveValue(viewModel).text,
            st.isPrivacyAgreement.resolveValue(viewModel),
            photoList,
            if (orderItem.causeAttr == 2)
                st.selectedDeliveryPaymentType.resolveValue(viewModel).name
            else {
                ""
            }
        )
        return viewModel.withLoading(
            flow
        ).attachTo(viewModel).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> {
                    // The data is cast to a nullable RefundResponseData, so a success with no data
                    // still navigates to completion.
                    viewModel.postEffect { ExchangeRefundEffect.NavigationEffect.ExchangeComplete(result.data as RefundResponseData?) }
                }

                is Result.Error -> {
                    // On failure the error result is shown as a dialog, and no navigation happens.
                    viewModel.sendEffect(ExchangeRefundEffect.ShowDialog(result))
                }
            }
        }
    }
}
