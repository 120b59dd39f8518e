package app.dialog

import androidx.core.os.bundleOf

/**
 * Cancel button of the two-button sheet: reports isResult as false, then dismisses, the
 * counterpart of agreeToggleAction. Kind 0 is the only kind the dialog creates.
 */
class TwoButtonCancelAction(
    private val kind: Int,
    private val dialog: TwoButtonDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.sendResult(bundleOf("isResult" to false))
        dialog.dismissNow()
    }
}
