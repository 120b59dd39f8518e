/*
 * Renders a full-width rounded button that starts a download of every coupon, or shows a completed
 * state once downloading is no longer possible. A single canDownload flag picks the label, fill
 * colour, icon and whether taps reach onClick. The outer gray margin and the inner rounded button
 * come from the same modifier chain, so its order decides which area is painted and which area is
 * tappable.
 */
package app.coupon5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable
import com.brandicorp.brandi3.R

@Composable
fun CouponDownloadBar(
    canDownload: Boolean,
    onClick: () -> Unit,
) {
    // Only the label and the icon differ between the two states; the button layout is the same in
    // both.
    val label = if (canDownload) "쿠폰 모두 받기" else "쿠폰 모두 받기 완료"

    // The first background paints the gray margin, because it is applied before the padding. The
    // clip and the second background then shape and colour only the inner 52dp area, and clickable
    // comes last, so taps register inside that rounded area. The remembered lambda drops taps
    // while canDownload is false.
    Row(
        modifier =
            Modifier
                .background(AppColors.BackgroundGray)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .height(52.dp)
                .background(if (canDownload) AppColors.Primary else AppColors.DisabledGray)
                .appClickable(onClick = remember(canDownload, onClick) { { if (canDownload) onClick() } }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = label,
            style = AppTheme.typography.Button.copy(color = AppColors.White),
        )
        // Because size is applied before padding, the 4dp start padding falls inside the 20dp box,
        // which leaves 16dp of width for the icon.
        Image(
            painter = painterResource(if (canDownload) R.drawable.ic_download_line_s else R.drawable.ic_check_line_r_white),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(start = 4.dp),
        )
    }
}
