/*
 * Sends a back-click event to the inquiry screen when a result bundle has isResult set and the
 * listener was built with hasResult true; in any other case it does nothing.
 */
package app.consent

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen

class QaResultBundleListener(
    private val hasResult: Boolean,
    private val owner: QAWriteScreen,
) : ((Bundle) -> Unit) {
    override fun invoke(p1: Bundle) {
        if (p1.getBoolean("isResult", false) && hasResult) {
            owner.viewModel.sendEvent(QAWriteAction.ClickAction.BackClick)
        }
    }
}
