/*
 * Renders one full-width label/value row: the label on the left and, on the right, an optional
 * note, the value and an optional underlined copy text. Tapping the copy text runs a
 * ClipCopyAction, which wraps the current value in ClipData and passes it to onCopied, so the
 * caller decides what happens with the clip. A null value is shown as empty text but is still
 * handed to the clip unchanged.
 */
package app.orders

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun showCopyableInfo(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    highlighted: Boolean = true,
    note: String? = null,
    showCopy: Boolean = false,
    onCopied: ((ClipData) -> Unit)? = null,
) {
    // SpaceBetween pushes the label to the start edge and the note/value/copy group to the end
    // edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(
            label,
            style = AppTheme.palette.content.copy(
                color = AppColors.textSecondary,
            )
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            if (note != null) {
                PretendardText(
                    note,
                    modifier = Modifier.padding(end = 4.dp),
                    style = AppTheme.palette.caption.copy(
                        color = AppColors.textTertiary,
                    )
                )
            }
            // highlighted switches the value between SemiBold and Normal weight and defaults to
            // true.
            PretendardText(
                value.orEmpty(),
                style = AppTheme.palette.content.copy(
                    color = AppColors.textPrimary,
                    fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Normal,
                ),
            )

            if (showCopy) {
                // Keyed on value and onCopied, so the same click handler survives recompositions
                // and is rebuilt only when the copied text or the callback changes.
                val onCopy = remember(value, onCopied) {
                    ClipCopyAction(
                        clipText = value,
                        onCopied = onCopied,
                    )
                }
                // Without onCopied the text is still clickable, but a tap only builds the clip and
                // drops it.
                PretendardText("복사",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable(onClick = onCopy),
                    style = AppTheme.palette.button.copy(
                        color = Color(0xFF0F78FF),
                        textDecoration = TextDecoration.Underline,
                    )
                )
            }
        }
    }
}
