/*
 * Shows a fixed notice card that takes no parameters. A heading row holds an icon and semi-bold
 * caption text, with a longer caption paragraph below it. Every text and colour is constant, so
 * the card looks the same wherever it is placed. Its rounded, tinted shape comes entirely from the
 * order of modifiers on the outer Column.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun PointDeductionNoticeContent() {
    // Order matters here. The first padding makes margins outside the card, clip and background
    // then paint the rounded area, and the last padding(12.dp) insets the content inside it. If
    // background came before the first padding, the margins would be tinted too.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 20.dp
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.BackgroundSecondary)
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_default_line_s_g70),
                contentDescription = "",
                modifier = Modifier.padding(end = 4.dp)
            )
            PretendardText(
                text = "사용 포인트로 차감 안내",
                style = AppTypography.caption.copy(
                    color = AppColors.TextSecondary,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        // A top padding of 6 dp separates the body from the heading. An 18 sp line height keeps
        // the wrapped lines of this longer text evenly spaced.
        PretendardText(
            text = "환불 차감 금액이 부족한 경우 사용된 포인트를 차감하여 환불이 진행될 수 있어요.",
            modifier = Modifier.padding(top = 6.dp),
            style = AppTypography.caption.copy(
                color = AppColors.TextSecondary,
                lineHeight = 18.sp
            )
        )
    }
}
