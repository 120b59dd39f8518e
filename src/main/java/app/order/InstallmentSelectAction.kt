package app.order

import android.os.Bundle

/**
 * Fragment-result listener of the fast-pay installment sheet: the sheet's result bundle
 * ("selectedPosition", "isFreeInstallment") goes on to the listener the dialog event carries,
 * which reads the picked position from it.
 */
class InstallmentSelectAction(
    private val kind: Int,
    private val listener: (Bundle) -> Any?,
) : (Bundle) -> Any? {
    override fun invoke(result: Bundle): Any? = listener(result)
}
