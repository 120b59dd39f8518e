package app.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.compose3.PretendardText

/**
 * A two-button popup: the confirm button runs onConfirm; the close button and a tap outside run
 * onDismiss.
 */
@Composable
fun ConfirmPopup(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { PretendardText(text = "확인") } },
        dismissButton = { TextButton(onClick = onDismiss) { PretendardText(text = "닫기") } },
    )
}
