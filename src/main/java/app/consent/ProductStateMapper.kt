/*
 * Maps an incoming value to a field of the captured event and ignores the value itself: kind 0
 * yields a secret toggle's selection flag, and any other kind yields the requested bottom sheet
 * type.
 */
package app.consent

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import androidx.compose.ui.text.input.TextFieldValue

class ProductStateMapper(
    private val target: PagerScreenEvent,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // p1 is cast only to check its type; a wrong type throws before the event field is
                // read.
                p1 as Boolean
                (target as QAWriteAction.InputChange.SecretToggled).isSelected
            }
            else -> {
                p1 as TextFieldValue
                (target as ExchangeRefundAction.InputAction.ChangeBottomSheetType).bottomSheetType
            }
        }
}
