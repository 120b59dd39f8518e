package app.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A two-button confirm dialog: onConfirm runs on the positive button, onCancel on the negative one
 * (nothing by default). Closing it without a button runs neither.
 */
fun Context.showDialog(
    message: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        .setNegativeButton(cancelText) { _, _ -> onCancel() }
        .show()
}
