/*
 * Handles fragment result bundles and one ref lookup behind a single function type, with the
 * branch fixed by kind. Kind 0 and the default branch act only when the bundle's isResult flag is
 * true, and that flag counts as false when it is absent.
 */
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
            0 -> {
                val target = captured as QAWriteFragment
                val bundle = p1 as Bundle
                if (bundle.getBoolean("isResult", false)) {
                    // A missing qnaTypeId is ignored, so no selection event is sent.
                    bundle.getString("qnaTypeId")
                        ?.let { target.viewModel.sendEvent(QAWriteAction.InputChange.QaTypeSelected(it)) }
                }
                Unit
            }
            1 -> {
                val target = captured as kotlin.jvm.internal.Ref.ObjectRef<*>
                // p1 is only type-checked; the returned value is the captured ref's element.
                p1 as Boolean
                // The element is read at call time, so the caller sees the ref's latest value.
                target.element
            }
            else -> {
                val target = captured as OrderFragment
                val bundle = p1 as Bundle
                if (bundle.getBoolean("isResult", false)) {
                    // Bundles without a true isResult leave the order controller untouched.
                    target.orderController.parseEmptyCheckOut(OrderViewModel.ClearanceCode.PAYMENT_TYPE)
                }
                Unit
            }
        }
}
