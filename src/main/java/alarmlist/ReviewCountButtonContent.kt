/*
 * Builds the write-review button label as one annotated string in the accent color and small
 * button style, with only the maximum point amount in bold.
 */
package alarmlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.AppColors
import brandi.response.AlarmNotification
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.PretendardText
import app.theme.AppTypography

// 리뷰 쓰기 버튼 내부 텍스트 행
class ReviewCountButtonContent(
    private val data: AlarmNotification.MyAlarmData
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val reviewMaxPoint = data.reviewMaxPoint

        // With reviewMaxPoint 500 the label reads "리뷰쓰고 최대 500원 받기" and only "500" is bold; the
        // value is read from data each time this instance is invoked.
        val annotatedString = buildAnnotatedString {
            append("리뷰쓰고 최대 ")
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("$reviewMaxPoint")
            }
            append("원 받기")
        }

        PretendardText(
            text = annotatedString,
            color = AppColors.accent,
            style = AppTypography.buttonSmall
        )
    }
}
