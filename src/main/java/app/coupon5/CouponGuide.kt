/*
 * Shows a collapsible guide card with a title, a close icon and a bulleted list built from one
 * text in which lines are separated by "<br />". AnimatedVisibility drives showing and hiding from
 * the visible flag. The close icon only forwards the tap to onCloseClick, so the card goes away
 * only when the caller passes visible as false. Fade-out with a vertical shrink is the only
 * transition defined here; appearing uses AnimatedVisibility's default enter animation.
 */
package app.coupon5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable
import com.brandicorp.brandi3.R

@Composable
fun CouponGuide(
    couponGuideTitle: String,
    couponGuideText: String,
    visible: Boolean,
    onCloseClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        exit = fadeOut() + shrinkVertically(),
    ) {
        // The 20dp top padding comes before the clip and therefore stays outside the card as a
        // gap. The 16dp padding after the background insets the content inside the light-gray
        // rounded card.
        Column(
            modifier =
                Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.LightGray)
                    .padding(16.dp)
                    .wrapContentHeight(),
        ) {
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Giving the title weight(1f) pushes the close icon to the end of the row, and a
                // long title wraps rather than covering the icon.
                PretendardText(
                    text = couponGuideTitle,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .weight(1f),
                    style = AppTheme.typography.Title.copy(color = AppColors.TextStrong, fontWeight = FontWeight.SemiBold),
                )

                // Aligning the Box centres the icon vertically against the title line.
                Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // Keyed on onCloseClick, so the wrapper lambda is rebuilt only when the
                    // callback itself changes.
                    val closeClick: () -> Unit = remember(onCloseClick) { { onCloseClick() } }
                    Image(
                        painter = painterResource(R.drawable.ic_close_line_r),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(18.dp)
                            .appClickable(onClick = closeClick),
                    )
                }
            }

            // Each "<br />"-separated line is shown as a bullet item
            couponGuideText.split("<br />").forEach { line ->
                if (line.isNotBlank()) {
                    // Blank pieces are skipped. For example, "A<br />B<br />" splits into "A", "B"
                    // and "", and only two bullets appear. Whitespace-only pieces between
                    // separators are dropped as well.
                    Row(
                        modifier = Modifier.padding(top = 2.dp),
                    ) {
                        // The 2.5dp dot is pinned to the top and pushed down 7.25dp, so it lines
                        // up with the first line of a wrapped item rather than its centre.
                        Box(
                            modifier = Modifier
                                .padding(start = 2.dp, top = 7.25.dp, end = 6.dp)
                                .align(Alignment.Top)
                                .size(2.5.dp)
                                .clip(CircleShape)
                                .background(AppColors.TextSecondary),
                        )
                        // Each item keeps its text exactly as split, without trimming, so any
                        // spaces next to a separator are still shown.
                        PretendardText(
                            text = line,
                            style = AppTheme.typography.Body.copy(color = AppColors.TextSecondary),
                        )
                    }
                }
            }
        }
    }
}
