/*
 * No-argument action whose behavior depends on type. Type 0 calls target as a FilterEntity
 * callback with argument. Any other type treats target as a Context and argument as a
 * QAWriteScreen, and posts a two-button confirm dialog.
 */
package app.compose.filter

import android.content.Context
import brandi.response.FilterEntity
import app.consent2.ConfirmDialogParams
import app.navigation.GoToTwoButtonDialogEvent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen

class DialogAction(
    val target: Any,
    val type: Int,
    val argument: Any
) : () -> Unit {
    override fun invoke() {
        // The casts in each branch throw ClassCastException if target or argument does not match
        // the branch chosen by type.
        when (type) {
            0 -> {
                (target as (FilterEntity) -> Unit).invoke(argument as FilterEntity)
            }
            else -> {
                val context = target as Context
                val screen = argument as QAWriteScreen
                val message = context.getString(R.string.qna_write_back_popup_message)
                val positiveText = context.getString(R.string.out)
                val negativeText = context.getString(R.string.cancel)
                val params = ConfirmDialogParams(null, message, null, positiveText, negativeText)
                // Tapping the positive button runs ConfirmClickAction(1, screen) on the same
                // screen that was passed in as argument.
                val onConfirm = ConfirmClickAction(1, screen)
                GoToTwoButtonDialogEvent(params, onConfirm).post()
            }
        }
    }
}
