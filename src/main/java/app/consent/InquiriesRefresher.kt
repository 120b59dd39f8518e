package app.consent

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen

class InquiriesRefresher(
    private val receiver: QAWriteScreen,
) : Function0<Unit> {
    override fun invoke() {
        val f = receiver
        val c = f.listener
        val b = f.viewModel
        // Both reads pass the screen as argument, so the listener gets the current type id and
        // list together.
        val list = b.uiState.qnaTypeList.get(f)
        c.onQaTypeSelected(qnaTypeId = b.uiState.qnaTypeId.get(f), qnaTypeList = list)
    }
}
