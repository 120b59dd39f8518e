package kr.co.quavorix.brandi_app.app.page.refund.exchange

import java.io.File
import kotlinx.coroutines.flow.collectLatest
import brandi.response.SubReasonData
import mvi.attachTo
import network.Result
import app.image.ImageUtils

class RequestPostOrdersDetailRefund(
    private val viewModel: ExchangeRefundViewModel,
    private val orderDetailId: String,
    private val orderItem: SubReasonData,
) {
    suspend fun run() {
        val st = viewModel.uiState

        val selectPhotoList = st.selectPhotoList.resolveValue()
        // Each selected photo goes through ImageUtils.rotateBitmap, and the returned path becomes
        // the uploaded File. Photo order is preserved.
        val photoList: List<File> = selectPhotoList.map { photo ->
            val path = ImageUtils.rotateBitmap(
                bitmap = viewModel.orientationBitmap.get(),
                contentUri = photo.contentUri,
                orientationRotation = 4,
            )
            File(path)
        }

        val flow = viewModel.orderRepository.postOrdersDetailByOrderDetailIdRefund(
            if (viewModel.isLoggedIn()) {
                // The order number is sent only for a logged-in user; otherwise null goes in its
                // place.
                viewModel.orderNo
            } else null,
            orderDetailId,
            orderItem.id,
            st.reasonInputText.resolveValue().text,
            st.selectedBank.resolveValue()?.name,
            st.accountNumberInputText.resolveValue().text,
            st.accountNameInputText.resolveValue().text,
            st.isPrivacyAgreement.resolveValue(),
            photoList,
            if (orderItem.causeAttr == 2)
                st.selectedDeliveryPaymentType.resolveValue().name
            else {
                ""
            }
        )
        return viewModel.withLoading(
            flow
        ).attachTo(viewModel).collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    // Success is delivered through postEffect, while errors go through sendEffect
                    // as a dialog.
                    viewModel.postEffect { ExchangeRefundEffect.RefundCompleted(result) }
                }

                is Result.Error -> {
                    viewModel.sendEffect(ExchangeRefundEffect.ShowDialog(result))
                }
            }
        }
    }
}
