package app.dialog

import androidx.core.os.bundleOf

/**
 * Item click of the fast-pay installment list: hands the picked position and whether that month is
 * interest-free to the opener under the dialog's request key, then closes the dialog. The opener
 * reads "selectedPosition". Kind 0 is the only kind the dialog creates.
 */
class InstallmentSelectListener(
    private val kind: Int,
    private val dialog: FastPayInstallmentDialog,
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, isFreeInstallment: Boolean) {
        val requestKey = dialog.arguments?.getString("requestKey") ?: dialog.tag.orEmpty()
        dialog.parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(
                "selectedPosition" to position,
                "isFreeInstallment" to isFreeInstallment,
            )
        )
        dialog.dismiss()
    }
}
