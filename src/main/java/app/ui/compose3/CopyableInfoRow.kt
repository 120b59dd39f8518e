package app.ui.compose3

import android.content.ClipData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * app.orders.showCopyableInfo under the payment card's parameter names: helpText is the note
 * before the value, copyable shows the copy link and copyClick receives the copied clip.
 */
@Composable
fun showCopyableInfo(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    highlighted: Boolean = true,
    helpText: String? = null,
    copyable: Boolean = false,
    copyClick: ((ClipData) -> Unit)? = null,
) {
    app.orders.showCopyableInfo(
        modifier = modifier,
        label = label,
        value = value,
        highlighted = highlighted,
        note = helpText,
        showCopy = copyable,
        onCopied = copyClick,
    )
}
