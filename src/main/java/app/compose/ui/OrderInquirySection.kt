/*
 * Lays out a full-width row with two stacked lines of text on the left and a small bordered button
 * on the right that starts the seller-entry inquiry. The button is centered vertically against the
 * text column, and the column takes whatever width the fixed-size button leaves.
 */
package app.compose.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home3.DialType
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as singleClickable

/**
 * The seller-entry prompt. The tap first reports its label ("입점문의하기") through
 * inquiryClickFunction, then asks onClickListener to open the seller-entry chat channel
 * (DialType.GOTO_CHAT_SUB) with no number.
 */
@Composable
fun OrderInquiry(
    onClickListener: (DialType, String) -> Unit,
    inquiryClickFunction: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // weight(1f) measures this column after the 105 dp button, so on a 360 dp wide row the
        // column gets 255 dp.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            PretendardText(
                text = "20대 1등 여성 쇼핑 앱",
                style = AppTheme.typography.caption.copy(color = AppColors.textPrimary)
            )
            PretendardText(
                text = "샘플몰 입점을 원하신다면?",
                style = AppTheme.typography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
            )
        }
        // The modifier order sets the geometry. The border is drawn around the full 105 by 32 dp
        // box, and the 16 dp side padding leaves 73 dp of width for the label. Because
        // singleClickable comes after the padding, it is attached to that inner 73 by 32 dp area.
        Box(
            modifier = Modifier
                .border(
                    width = 1.5.dp,
                    color = Color(0xFFE4E6E9),
                    shape = RoundedCornerShape(8.dp)
                )
                .size(width = 105.dp, height = 32.dp)
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .singleClickable(
                    onClick = {
                        inquiryClickFunction("입점문의하기")
                        onClickListener(DialType.GOTO_CHAT_SUB, "")
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            PretendardText(
                text = "입점 문의하기",
                style = AppTheme.typography.caption.copy(color = AppColors.textPrimary)
            )
        }
    }
}
