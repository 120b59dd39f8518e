/*
 * Reports the current inquiry type id and type list to the screen's listener each time it is
 * invoked.
 */
package app.consent

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen

class InquiriesRefresher(
    private val receiver: QAWriteScreen,
) : Function0<Unit> {
    override fun invoke() {
        val screen = receiver
        val listener = screen.listener
        val viewModel = screen.viewModel
        // Both values are read at each invocation, not captured when this object is built.
        val list = viewModel.uiState.qnaTypeList.get(screen)
        listener.onQaTypeSelected(qnaTypeId = viewModel.uiState.qnaTypeId.get(screen), qnaTypeList = list)
    }
}
