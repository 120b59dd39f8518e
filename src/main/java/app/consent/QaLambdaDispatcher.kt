package app.consent

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteFragment

class QaLambdaDispatcher(
    private val kind: Int,
    private val captured: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kinds 0 and 2 act only when the bundle carries isResult true, and a missing key
            // counts as false; both return Unit.
            0 -> {
                val f = captured as QAWriteFragment
                val b = p1 as Bundle
                if (b.getBoolean("isResult", false)) {
                    // A missing qnaTypeId sends no selection event, even when isResult is true.
                    b.getString("qnaTypeId")
                        ?.let { f.viewModel.sendEvent(QAWriteAction.InputChange.QaTypeSelected(it)) }
                }
                Unit
            }
            1 -> {
                val f = captured as kotlin.jvm.internal.Ref.ObjectRef<*>
                // p1 is only type-checked; the returned value is the captured ref's element.
                p1 as Boolean
                f.element
            }
            else -> {
                val f = captured as OrderFragment
                val b = p1 as Bundle
                if (b.getBoolean("isResult", false)) {
                    f.orderController.parseEmptyCheckOut(OrderViewModel.ClearanceCode.PAYMENT_TYPE)
                }
                Unit
            }
        }
}
