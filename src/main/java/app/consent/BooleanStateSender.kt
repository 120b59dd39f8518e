/*
 * Forwards a boolean toggle to the write screen's view model as a secret-toggled input event, one
 * event per call.
 */
package app.consent

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen

class BooleanStateSender(
    private val receiver: QAWriteScreen,
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        receiver.viewModel.sendEvent(QAWriteAction.InputChange.SecretToggled(p1))
    }
}
