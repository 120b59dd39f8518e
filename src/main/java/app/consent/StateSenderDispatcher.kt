/*
 * Reads a field from the captured event or data, chosen by kind, and uses the argument only for a
 * type check: kind 0 gives an input event's text, kind 1 the typed account number, and other kinds
 * a bookmark's quick menu trash flag.
 */
package app.consent

import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import androidx.compose.ui.text.input.TextFieldValue

class StateSenderDispatcher(
    private val kind: Int,
    private val captured: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val action = captured as QAWriteAction.InputChange.InputText
                // A p1 that is not a TextFieldValue throws, even though its value is never used.
                p1 as TextFieldValue
                action.text
            }
            1 -> {
                val action = captured as ExchangeRefundAction.InputAction.ChangeAccountNumber
                p1 as TextFieldValue
                action.inputText
            }
            else -> {
                val data = captured as BookmarkMainData.Data
                p1 as Boolean
                // Missing quick menus count as not trashed, so the result is false.
                data.quickMenus?.isTrash ?: false
            }
        }
}
