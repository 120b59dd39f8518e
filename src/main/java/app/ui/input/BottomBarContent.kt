/*
 * Lays out two tappable labels in one row on the app background, with outer padding and an 8dp gap
 * between them. Each label takes half the width through weight. Cancel is outlined and save is
 * filled with the primary colour, and each tap runs only its own callback.
 */
package app.ui.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable

/**
 * The size form's bottom bar: a cancel button and a save button side by side, each half the width.
 */
@Composable
fun BottomBarContent(onCancel: () -> Unit, onSave: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Modifier order matters here. The border and the click area come before the inner 14dp
        // padding, so both the outline and the tap target enclose the padded text.
        PretendardText(
            text = "취소",
            modifier = Modifier
                .weight(1f)
                .border(1.dp, AppColors.divider, RoundedCornerShape(8.dp))
                .noRippleClickable { onCancel() }
                .padding(vertical = 14.dp),
            style = AppTypography.body.copy(color = AppColors.text, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        // The background is drawn under the padded area, which makes a filled rounded button with
        // centred white bold text.
        PretendardText(
            text = "저장",
            modifier = Modifier
                .weight(1f)
                .background(AppColors.primary, RoundedCornerShape(8.dp))
                .noRippleClickable { onSave() }
                .padding(vertical = 14.dp),
            style = AppTypography.body.copy(color = AppColors.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
    }
}
