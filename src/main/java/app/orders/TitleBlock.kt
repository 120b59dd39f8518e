/*
 * Draws one label and value line. The label sits in a fixed 72dp column in the label colour, and
 * the value fills the remaining width in a colour the caller can override, with 6dp vertical
 * padding on each row.
 */
@file:JvmName("TitleBlock")

package app.orders

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.appTypography

@Composable
@JvmName("drawTitleBlock")
fun TitleBlock(
    label: String, value: String?,
    valueColor: Color = AppColors.valueText
) {
    Row(
        Modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth()
    ) {
        PretendardText(
            text = label,
            modifier = Modifier
                .padding(end = 16.dp)
                .width(72.dp),
            style = appTypography.body.copy(color = AppColors.labelText)
        )
        // A null value is drawn as empty text, so the row and its label still appear and keep the
        // same height and alignment as the other rows.
        PretendardText(
            text = value ?: "",
            modifier = Modifier
                .weight(1.0f),
            style = appTypography.body.copy(color = valueColor)
        )
    }
}
