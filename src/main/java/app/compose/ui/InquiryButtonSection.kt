/*
 * Draws a full-width, flat button with rounded corners and a fixed bold text. Its background
 * changes while pressed through a remembered MutableInteractionSource, which both the Button and
 * collectIsPressedAsState use. Each tap runs the two callbacks in the fixed order given on
 * InquiryButton.
 */
package app.compose.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText

/**
 * The tap first reports its label ("주문/배송조회가기") through noticeClickFunction, then runs
 * onClickListener.
 */
@Composable
fun InquiryButton(
    onClickListener: () -> Unit,
    noticeClickFunction: (String) -> Any?
) {
    val interactionSource = remember { MutableInteractionSource() }
    // 눌린 상태에서는 배경색을 바꾼다
    val backgroundColor = if (interactionSource.collectIsPressedAsState().value) Color(0xFFE6E7E9) else AppColors.buttonBackground

    // The padding comes before the size modifiers, so the 16 dp top gap and 4 dp end gap lie
    // outside the button's shape and background. The 46 dp minimum height applies to the button
    // itself.
    Button(
        modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 4.dp, bottom = 0.dp)
            .defaultMinSize(minHeight = 46.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
        ),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        interactionSource = interactionSource,
        onClick = {
            noticeClickFunction("주문/배송조회가기")
            onClickListener()
        }
    ) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The displayed text is a separate literal from the label reported on tap, so editing
            // one leaves the other as it is.
            PretendardText(
                text = "주문/배송조회 가기",
                style = AppTheme.typography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
            )
        }
    }
}
