/*
 * Lays out a caption-sized label and value across a full-width row 14dp below what precedes it,
 * with the label at the start in the secondary color and the value at the end in the primary
 * color.
 */
package app.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTypography

@Composable
internal fun drawInfoRow(label: String?, value: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        PretendardText(
            text = label ?: "",
            style = AppTypography.caption.copy(color = AppColors.textSecondary, textAlign = TextAlign.Start),
        )
        // Only the value is weighted, so it gets all the width the label leaves and stays
        // right-aligned in that space; a null label or value shows as empty text.
        PretendardText(
            text = value ?: "",
            modifier = Modifier.weight(1f),
            style = AppTypography.caption.copy(color = AppColors.textPrimary, textAlign = TextAlign.End),
        )
    }
}
