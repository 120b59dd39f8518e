package app.dialog

import android.os.Bundle
import app.base.ui.BaseBindingBottomSheet

/**
 * Hands result to the opener of a bottom sheet, as BaseDialogFragment.sendResult does for dialogs:
 * under the "requestKey" argument, or the sheet's tag when there is none.
 */
fun BaseBindingBottomSheet<*, *>.sendResult(result: Bundle) {
    val requestKey = requireArguments().getString("requestKey", tag.orEmpty())
    parentFragmentManager.setFragmentResult(requestKey, result)
}
