/*
 * Draws a speech-bubble label offering a stamp's bonus points, positioned over the stamp using its
 * measured pixel center. The outer box is placed by combining that pixel offset with dp shifts.
 * Inside it, a top-centered bubble of two styled text spans sits above a small tail image. Nothing
 * is drawn until the stamp has a nonzero center and a nonzero bonus.
 */
@file:JvmName("StampBubble")

package app.attendance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.PriceFormatter
import app.attendance2.StampData
import app.ui.compose3.PretendardFontFamily
import app.ui.compose3.PretendardText
import app.theme.AppTypography as AppTheme

/**
 * Bubble drawn above a stamp, offering its bonus points. stampData.centerOffset is in pixels. The
 * stamp size and bubble box size are in dp.
 */
@Composable
@JvmName("renderStampBubble")
fun renderStampBubble(
    modifier: Modifier,
    isToday: Boolean,
    stampData: StampData,
    stampWidth: Dp,
    stampHeight: Dp,
    bonusWidth: Dp,
    offsetY: Dp
) {
    // Only shown once the stamp has been positioned and carries bonus points
    if ((stampData.centerOffset.x != 0 || stampData.centerOffset.y != 0) && stampData.additionalPoint != 0) {
        // The lambda offset applies centerOffset in pixels at placement time, then the dp offset
        // shifts the box left by stampWidth and up by stampHeight. For example, with a center of
        // (300, 500) px and a 40dp stamp, the box's top-left lands at 300px − 40dp, 500px − 40dp.
        Box(
            modifier = modifier
                .offset { stampData.centerOffset }
                .offset(-stampWidth, -stampHeight)
                .width(bonusWidth)
                .height(offsetY)
        ) {
            // This inner box sizes itself to the bubble text. The 13dp tail image aligned to its
            // bottom therefore covers the text's 5.5dp bottom padding plus 7.5dp of the bubble,
            // joining the tail to the bubble.
            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                // Padding before the border keeps the tail gap outside the outline. Border, clip
                // and background then share the 10dp corner shape, and the last padding spaces the
                // text inside.
                PretendardText(
                    text = buildAnnotatedString {
                        withStyle(
                            AppTheme.bubbleStyle.copy(
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.Normal,
                                fontFamily = PretendardFontFamily
                            ).toSpanStyle()
                        ) {
                            // isToday only chooses between two fixed day words at the start; the
                            // rest of the prefix is shared.
                            append((if (isToday) "오늘" else "내일") + " 출석하면 ")
                        }
                        withStyle(
                            AppTheme.bubbleStyle.copy(
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = PretendardFontFamily
                            ).toSpanStyle()
                        ) {
                            // The bonus gets a "+" prefix and SemiBold weight, so it stands out
                            // from the Normal-weight prefix.
                            append("+" + PriceFormatter.getMoneyWon(stampData.additionalPoint))
                        }
                    },
                    modifier = Modifier
                        .padding(bottom = 5.5.dp)
                        .border(1.4.dp, AppColors.divider, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.cardBackground)
                        .padding(horizontal = 8.dp, vertical = 7.dp)
                        .align(Alignment.TopCenter),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_bonusbubble),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp, 13.dp).align(Alignment.BottomCenter),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
