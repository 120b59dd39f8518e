/*
 * Routes one callback value to one of two screens by the kind code: kind 0 sends text input to the
 * write screen, and any other kind sends a photo deletion to the exchange and refund screen.
 */
package app.consent

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen
import photopicker.MediaStoreImage
import androidx.compose.ui.text.input.TextFieldValue

class DeletePhotoReference(
    private val kind: Int,
    private val receiver: Any,
) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 needs a QAWriteScreen receiver and a TextFieldValue argument; a mismatch
            // throws ClassCastException instead of being ignored.
            0 -> (receiver as QAWriteScreen).viewModel.sendEvent(QAWriteAction.InputChange.InputText(p1 as TextFieldValue))
            else -> (receiver as ExchangeRefundScreen).viewModel.sendEvent(
                ExchangeRefundAction.StepAction.DeletePhoto(p1 as MediaStoreImage)
            )
        }
    }
}
