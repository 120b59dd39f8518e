/*
 * Supplies the attendance button's label as RowScope content, centered, using the theme's button
 * typography with the buttonText color and semi-bold weight.
 */
package app.attendance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.AppTypography

// 사용자의 출석 여부에 따라 버튼 내부에 표시되는 텍스트 위젯(RowScope)을 담당
class AttendanceButtonContent(
    private val isAttended: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // isAttended is fixed when the instance is built, so a change in attendance needs a new
        // instance before the label changes.
        val buttonText = if (isAttended) "출석 완료" else "오늘 출석하기"

        PretendardText(
            text = buttonText,
            textAlign = TextAlign.Center,
            style = AppTypography.button.copy(
                color = AppColors.buttonText,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
