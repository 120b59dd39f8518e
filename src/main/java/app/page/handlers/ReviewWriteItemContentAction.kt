/*
 * One no-argument click callback shared by several screens, where selector decides how target is
 * cast and used. A target that does not match its selector fails the cast with ClassCastException.
 */
package app.page.handlers

import bank.BankSelector
import dialog.BankSelectDialog
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import media.ClickableItem

class ReviewWriteItemContentAction(
    val selector: Int,
    val target: Any?
) : () -> Unit {

    override fun invoke() {
        when (selector) {
            0 -> {
                (target as ReviewWriteScreen).handleClick()
            }
            1 -> {
                val holder = target as BankSelector.State
                val banks = holder.banks
                val onBankUserChanged = holder.onBankUserChanged
                val values = arrayOf<Any?>(banks, onBankUserChanged)
                // The dialog opens only when nm.t_2.p returns false for the banks and callback
                // pair. The banks are copied into a new ArrayList, and the current selection is
                // passed by name, or as null when none is selected.
                if (!nm.t_2.p(null, values)) {
                    BankSelectDialog.Builder(ArrayList(banks!!), holder.selectedBank?.name, onBankUserChanged!!).show()
                }
            }
            2 -> {
                (target as ClickableItem).onClick.invoke()
            }
            else -> {
                (target as vz.b_2).k(false, false, false)
            }
        }
    }
}
