package alert

import androidx.fragment.app.Fragment
import app.consent2.DialogBuilder

/**
 * Shows an API error's message in a one-button dialog over the fragment; the button only closes
 * it.
 */
fun showErrorAlert(fragment: Fragment, message: String?) {
    DialogBuilder.show(fragment, DialogBuilder.ConfirmDialogParams(message = message, confirmText = "확인"), null)
}
